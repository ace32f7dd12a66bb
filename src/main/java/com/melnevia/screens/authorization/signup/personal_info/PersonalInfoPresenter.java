/*
 * Keeps the sign-up personal-info answers in a ProfileDraft and drives the view from it. Each
 * setter writes one field and then pushes model.isComplete() to setNextEnabled, while the getters
 * read the draft back unchanged. submit builds a request from the draft, chains a remote user
 * fetch after the first call, stores the user and hands the channel config to the view before
 * reporting success; failures go to handleSignUpError. All subscriptions are gathered in one
 * CompositeDisposable, which dispose() clears.
 */
package com.melnevia.screens.authorization.signup.personal_info;

import androidx.annotation.NonNull;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.account.ProfileDraft;
import com.melnevia.data.ProfileManager;
import com.melnevia.data.SessionManager;
import com.melnevia.model.Gender;
import com.melnevia.api.response.UserProfile;
import com.melnevia.model.profile.error.ApiError;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.model.signup.PlainApiClient;
import com.melnevia.network.api_model.search.lookup.Ethnicity;
import com.melnevia.network.api_model.search.lookup.Language;
import com.melnevia.util.ApiErrors;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import retrofit2.HttpException;

public class PersonalInfoPresenter implements PersonalInfoContract.Presenter {

    private final SessionManager userService;
    private final PersonalInfoContract.View2 view;
    private final CompositeDisposable disposables;

    private final ProfileDraft model;

    private final ProfileManager repository;

    /**
     * The managers are shared singletons, but the draft is new for each presenter, so the answers
     * live only as long as this presenter.
     */
    public PersonalInfoPresenter(@NonNull PersonalInfoContract.View2 view) {
        this.view = view;
        this.userService = SessionManager.getInstance();
        this.model = new ProfileDraft();
        this.repository = ProfileManager.getInstance();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Codes of 500 and above always show the generic server text. Below that, the body is parsed
     * into an ApiError, and when parsing yields null, a generic message formatted with the code is
     * shown instead, for example 404.
     */
    private void handleHttpError(HttpException error) {
        if (error.code() >= 500) {
            view.showError(new ApiError(MelneviaApplication.getInstance().getString(R.string.error_server_generic)));
        } else {
            ApiError errorResponse =
                ApiErrors.parseErrorResponse(PlainApiClient.getInstance(),
                    error.response(),
                    ApiError.class);

            ApiError genericError = new ApiError(MelneviaApplication.getInstance()
                .getString(R.string.error_unknown_http, error.code()));

            view.showError(errorResponse != null ? errorResponse : genericError);
        }
    }

    @Override
    public void start() {

    }

    /**
     * The profile from the first call is not read; this step only makes the remote user fetch run
     * after the first call succeeds.
     */
    private SingleSource<PhrendUser> fetchSignUp(UserProfile profile) throws Exception {
        return repository.fetchUserFromRemote();
    }

    @Override
    public void submit() {

        // The request is built from the draft when Next is pressed, so later edits do not affect a
        // submit already in flight.
        Disposable signUp = userService.fetchNotifications(model.buildRequest())
            .flatMap(this::fetchSignUp)
            .compose(RxTransformers.applySchedulersSingle())
            .compose(RxTransformers.withProgressSingle(view))
            .subscribe(this::onSignUpResponse, this::handleSignUpError);

        // Added so that dispose() can cancel it; each press of Next adds one more subscription.
        disposables.add(signUp);
    }

    /**
     * Order matters: the user state is saved before getPubnubData() is read for the view, and
     * before success moves the screen on.
     */
    private void onSignUpResponse(PhrendUser pnData) throws Exception {
        repository.saveUserState(pnData);
        view.onChannelConfig(repository.getPubnubData());
        view.onSignUpSuccess();
    }

    /**
     * An IOException asks the view to refresh, an HttpException becomes an error message, and any
     * other error is only printed.
     */
    private void handleSignUpError(Throwable error) throws Exception {
        error.printStackTrace();
        if (error instanceof IOException) {
            view.refresh();
        } else if (error instanceof HttpException) {
            handleHttpError((HttpException) error);
        }
    }

    @Override
    public List<Language> getLanguages() {
        return model.getSearchFilters();
    }

    @Override
    public void setEthnicities(List<Ethnicity> ethnicities) {
        model.setPreferences(ethnicities);

        view.setNextEnabled(model.isComplete());
    }

    @Override
    public void setBirthday(Date date) {
        model.setBirthDate(date);

        view.setNextEnabled(model.isComplete());
    }

    @Override
    public Gender getUserGender() {
        return model.getGender();
    }

    @Override
    public void goBack() {
        view.popBackStackIfVisible();
    }

    @Override
    public void setSeekingGender(Gender gender) {
        model.setSeekingGender(gender);

        view.setNextEnabled(model.isComplete());
    }

    @Override
    public void dispose() {
        // clear() rather than dispose(), so the same container still accepts new subscriptions
        // after the view is recreated.
        disposables.clear();
    }

    @Override
    public void openLegalPrivacy() {
        view.openLegalPrivacy();
    }

    @Override
    public void setUserGender(Gender gender) {
        model.setGender(gender);

        view.setNextEnabled(model.isComplete());
    }

    @Override
    public Gender getSeekingGender() {
        return model.getSeekingGender();
    }

    @Override
    public List<Ethnicity> getEthnicities() {
        return model.getPreferences();
    }

    @Override
    public Date getBirthday() {
        return model.getBirthDate();
    }

    @Override
    public void setLanguages(List<Language> languages) {
        model.setSearchFilters(languages);

        view.setNextEnabled(model.isComplete());
    }
}
