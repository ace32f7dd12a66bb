/*
 * A fragment for entering an email that also offers Facebook and Google sign-in, a terms label and
 * a hidden server-domain dialog. Each tap logs an analytics event and then goes to a
 * SocialLoginPresenter created in onCreate. The presenter calls back into the view to show errors,
 * toggle progress or start the next activity. Every edit to the email is saved in ProfileManager
 * and filled back in when the view is created. A sign-up flag from the arguments decides what an
 * unrecognized email leads to.
 */
package com.melnevia.screens.authorization;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.melnevia.R;
import com.melnevia.account.EmailValidationError;
import com.melnevia.account.Message;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.data.ProfileManager;
import com.melnevia.model.profile.ProfileStatus;
import com.melnevia.screens.authorization.dialog.UnrecognizedEmailDialogFragment;
import com.melnevia.screens.authorization.login.LoginActivity;
import com.melnevia.screens.authorization.signup.SignUpActivity;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.main.MainActivity;
import com.melnevia.util.ServerUrls;
import com.melnevia.view.MelneviaProgress;

public class InputEmailFragment extends ButterKnifeFragment implements InputEmailContract.EmailView {

    /**
     * The bound view fields are package-private so InputEmailFragment_ViewBinding can assign and
     * clear them.
     */
    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.email_input_layout)
    TextInputLayout mEmailInputLayout;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.progress)
    MelneviaProgress mProgress;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.email)
    EditText mEmailEditText;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.checkEmail)
    View mCheckEmailButton;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.input_email_terms_label)
    TextView mTermsLabel;

    private static final String SIGNUP_KEY = "is_signup";

    private InputEmailContract.Presenter presenter;
    private ProfileManager appSettings;
    /**
     * An instance field starting at 0, so it restarts whenever a new fragment instance is created.
     */
    private int policyTapCount;

    /**
     * The sign-up flag travels in the arguments Bundle, which Android restores with the fragment,
     * and handleUnrecognizedEmail reads it back.
     */
    public static InputEmailFragment newInstance(boolean isSignUp) {
        InputEmailFragment inputEmailFragment = new InputEmailFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean(SIGNUP_KEY, isSignUp);
        inputEmailFragment.setArguments(bundle);

        return inputEmailFragment;
    }

    private void applyCustomDomain(EditText domain, DialogInterface dialog, int which) {
        String url = domain.getText().toString();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url; 
        }
        if (Patterns.WEB_URL.matcher(url).matches()) {
            ServerUrls.setServerUrl(url);
            presenter.onDomainSaved();
        } else {
            Toast.makeText(getActivity(), R.string.invalid_url_format, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * These are plain buttons inside the custom view, not dialog buttons, so the dialog must be
     * dismissed by hand.
     */
    private void selectProdDomain(Dialog dialog, View v) {
        ServerUrls.setServerUrl(getString(R.string.prod_url));
        presenter.onDomainSaved();
        dialog.dismiss();
    }

    private void selectDebugDomain(Dialog dialog, View v) {
        ServerUrls.setServerUrl(getString(R.string.debug_url));
        presenter.onDomainSaved();
        dialog.dismiss();
    }

    private void showDomainDialog() {
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_setup_domain, null);
        TextView currentDomain = (TextView) dialogView.findViewById(R.id.current_domain);
        EditText newDomain = (EditText) dialogView.findViewById(R.id.new_domain);
        currentDomain.setText(getString(R.string.current_domain, ServerUrls.getServerUrl()));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.chanhe_domain, "2.9.5.786"));
        builder.setView(dialogView)
                .setPositiveButton(R.string.ok, (di, i) -> applyCustomDomain(newDomain, di, i));

        AlertDialog dialog = builder.create();
        // A tap outside does not close the dialog, so a half-typed domain is not lost by accident.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Button prodDomain = (Button) dialogView.findViewById(R.id.prod_url);
        Button debugDomain = (Button) dialogView.findViewById(R.id.debug_url);

        // The lambdas capture the created dialog so each preset button can store its URL and
        // dismiss it.
        prodDomain.setOnClickListener(v -> selectProdDomain(dialog, v));
        debugDomain.setOnClickListener(v -> selectDebugDomain(dialog, v));
    }

    @Override
    public void showGoogleError() {
        Toast.makeText(getContext(), R.string.error_google_login, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showEmailError(Message errorMessage) {
        // A null message leaves any current error in place.
        if (errorMessage == null) return;

        mEmailInputLayout.setError(errorMessage.getText());
    }

    @Override
    public void openLogin() {
        // Skipped when detached, because getActivity() would then be null.
        if (!isAdded()) return;

        LoginActivity.start(getActivity());
    }

    @Override
    public void showErrorMessage(Message errorMessage) {
        showErrorDialog(errorMessage.getText());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_input_email;
    }

    /**
     * true shows the progress view and disables the check button, so no second check is sent while
     * one is running.
     */
    @Override
    public void setActive(boolean isActive) {
        mProgress.setVisibility(isActive ? View.VISIBLE : View.GONE);
        mCheckEmailButton.setEnabled(!isActive);
    }

    @Override
    public void openDomainSetup() {
        showDomainDialog();
    }

    @Override
    public void openSignUp() {
        SignUpActivity.start(getContext(), ProfileStatus.GIF_EMPTY, false);
    }

    /**
     * The two known errors map to localized strings; any other constant shows its enum name as the
     * error text.
     */
    @Override
    public void showEmailValidationError(EmailValidationError error) {
        if (!isAdded()) return;

        Message message;

        switch (error) {
            case EMPTY_EMAIL_FIELD:
                message = new Message(getActivity().getString(R.string.please_input_email));
                break;
            case INVALID_EMAIL:
                message = new Message(getActivity().getString(R.string.invalid_email));
                break;
            default:
                message = new Message(error.name());
        }

        showEmailError(message);
    }

    /**
     * Every result is handed over whatever its request code; matching it to a login flow is left
     * to the presenter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The raw text, untrimmed, goes to the presenter, which reports problems back through
     * showEmailValidationError.
     */
    @OnClick(R.id.checkEmail)
    void onCheckEmail() {
        String email = mEmailEditText.getText().toString();

        AnalyticsHelper.logEvent(getActivity(), "enter_email");

        presenter.checkEmail(email);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Presenter and ProfileManager are set once per fragment instance, before any view exists,
        // so view callbacks can rely on them.
        presenter = new SocialLoginPresenter(this);
        appSettings = ProfileManager.getInstance();
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        super.onDestroyView();
    }

    @OnClick(R.id.facebookLogin)
    void onFacebookLogin() {
        AnalyticsHelper.logEvent(getActivity(), "facebook_button_tap");

        presenter.startFacebookLogin(this);
    }

    @OnClick(R.id.googleLogin)
    void onGoogleLogin() {
        AnalyticsHelper.logEvent(getActivity(), "google_button_tap");

        presenter.startGoogleLogin(getActivity(), this);
    }

    @OnClick(R.id.input_email_posting_policy_label)
    void onPolicyLabelClicked() {
        // Five taps on the policy label open the debug menu
        policyTapCount += 1;
        if (policyTapCount >= 5) {
            presenter.openDebugMenu();
            policyTapCount = 0;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // LinkMovementMethod makes links in the HTML terms text clickable; Html.fromHtml turns the
        // markup into styled text.
        mTermsLabel.setMovementMethod(LinkMovementMethod.getInstance());
        mTermsLabel.setText(Html.fromHtml(getResources().getString(R.string.input_email_terms)));

        // Filled in before the watcher is added, so restoring the stored email neither writes it
        // back nor clears an error.
        mEmailEditText.setText(appSettings.getUserEmail());

        mEmailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit saves the email and clears any shown error.
                appSettings.setUserEmail(s.toString());
                mEmailInputLayout.setError(null);
            }
        });

    }

    @Override
    public void openSignUpPersonalInfo() {
        SignUpActivity.start(getContext(), ProfileStatus.PERSONAL_INFO_EMPTY, false);
    }

    @Override
    public void openSignUpPhone() {
        SignUpActivity.start(getContext(), ProfileStatus.PHONE_EMPTY, false);
    }

    @Override
    public void openMain() {
        MainActivity.startMain(getContext());
    }

    @Override
    public void handleUnrecognizedEmail() {
        // Arguments exist only when the fragment came from newInstance, which always sets this
        // flag.
        boolean isSignUp = getArguments().getBoolean(SIGNUP_KEY);

        if (isSignUp) {
            SignUpActivity.start(
                    getActivity(),
                    ProfileStatus.UNDEFINED,
                    false
            );
        } else {
            UnrecognizedEmailDialogFragment fragment = UnrecognizedEmailDialogFragment.newInstance();
            fragment.show(getFragmentManager(), null);
        }
    }
}
