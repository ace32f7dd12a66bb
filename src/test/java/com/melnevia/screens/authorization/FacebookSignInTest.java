package com.melnevia.screens.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.login.LoginClient;
import com.melnevia.AppHost;
import com.melnevia.R;
import com.melnevia.model.profile.ProfileStatus;
import com.melnevia.network.interceptor.BaseUrlInterceptor;
import com.melnevia.screens.SignedInServer;
import com.melnevia.screens.authorization.signup.SignUpActivity;
import com.melnevia.screens.welcome.WelcomeActivity;
import com.melnevia.util.ServerUrls;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import server.Server;

/** Welcome → Log in → Facebook: the SDK's login opens, and its answer signs a new member up through the server. */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest {

    private final Server server = new Server();
    private List<ServiceController<? extends Service>> services = List.of();

    @After
    public void tearDown() throws Exception {
        services.forEach(ServiceController::destroy);
        server.stop();
        AppHost.newProcess();
    }

    @Test
    public void facebookLoginSignsUpThroughTheServer() throws Exception {
        AppHost.newProcess();
        AppHost.installProviders();
        String url = "http://localhost:" + server.start(0);
        ServerUrls.setServerUrl(url);
        BaseUrlInterceptor.getInstance().setBaseUrl(url);
        services = AppHost.bindServices();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.welcome_log_in).performClick();
        Activity signIn = Robolectric.buildActivity(InputEmailActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();

        signIn.findViewById(R.id.facebookLogin).performClick();
        IntentForResult login = shadowOf(signIn).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());

        // The SDK's FacebookActivity answers with its result for the request it was started with.
        LoginClient.Request request = login.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("fb-token", request.getApplicationId(), "4242", request.getPermissions(),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        shadowOf(signIn).receiveResult(login.intent, Activity.RESULT_OK, new Intent()
                .putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)));

        SignedInServer.await(() -> {
            Intent next = shadowOf(signIn).peekNextStartedActivity();
            return next != null && SignUpActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(ProfileStatus.PERSONAL_INFO_EMPTY.name(), shadowOf(signIn).getNextStartedActivity().getStringExtra("EXTRA_USER_STATUS"));
        synchronized (server.state) {
            assertTrue(server.state.users.values().stream().anyMatch(u -> "4242".equals(u.social.get("facebook"))));
        }
    }
}
