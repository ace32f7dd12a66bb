/*
 * Connects the speaker availability screen with a repository that caches settings locally and
 * calls the settings API. getSettings shows any cached settings at once with controls locked, then
 * fetches from the network, renders and caches again only when the answer differs, and turns
 * loading off and controls on when the fetch ends. Each setter sends a one-field
 * AvailabilityRequest and, when settings are cached, applies the same change to cachedSettings and
 * stores it, without waiting for the server. All subscriptions go into one CompositeDisposable,
 * which dispose() clears.
 */
package com.melnevia.screens.settings.speaker;

import com.google.common.base.Optional;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.model.ToggleState;
import com.melnevia.settings.request.SettingsRequest;
import com.melnevia.settings.request.SettingsRequest.AvailabilityRequest;
import com.melnevia.settings.response.SettingsResponse;
import com.melnevia.screens.settings.base.BaseSettingsContract;
import com.melnevia.screens.settings.base.BaseSettingsPresenter;
import com.melnevia.util.rx.RxTransformers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import timber.log.Timber;

public class SettingsSpeakerPresenter
    extends BaseSettingsPresenter
    implements SettingsSpeakerContract.Presenter
{
    /**
     * Static, so every instance sees the value read by the most recently constructed presenter; it
     * is read in showPromotionIfEligible.
     */
    private static boolean promotedProfilesEnabled;
    private final SettingsSpeakerContract.View view;

    private final SettingsSpeakerRepository repository;

    /**
     * Last settings shown or stored; it stays null until a cache read or a fetch supplies a value,
     * and the setters skip local updates while it is null.
     */
    private       SettingsResponse          cachedSettings;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public SettingsSpeakerPresenter(final SettingsSpeakerContract.View view, final SettingsSpeakerRepository settingsSpeakerRepository)
    {
        this.view = view;
        repository = settingsSpeakerRepository;

        // The promotion flag is read once, when the presenter is constructed.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.activate();
        promotedProfilesEnabled = remoteConfig.getBoolean("promoted_profiles_on_new");
    }

    @Override
    public void start()
    {

    }

    @Override
    public CompositeDisposable getDisposables()
    {
        return disposables;
    }

    @Override
    public BaseSettingsContract.SettingsView getView()
    {
        return view;
    }

    @Override
    public void dispose()
    {
        // clear() disposes the current subscriptions but leaves the container usable, so later
        // calls can still add to it.
        disposables.clear();
    }

    @Override
    public void refreshSettings()
    {
        // Each call fetches the current user again; errors are only printed.
        Disposable disposable = ProfileManager.getInstance()
            .fetchCurrentUser()
            .subscribe(user -> showPromotionIfEligible(user),
                Throwable::printStackTrace);

        disposables.add(disposable);
    }

    private void showPromotionIfEligible(PhrendUser user) throws Exception
    {
        // The promotion appears only when the profile is visible and the remote flag is on.
        if (user.isVisibleProfile() && promotedProfilesEnabled)
        {
            view.showPromotion();
        }
    }

    @Override
    public void getSettings()
    {
        super.getSettings();

        // With SettingsSpeakerRepositoryImpl, the Single wraps a value already read from
        // preferences, so this returns at once on the calling thread.
        final Optional<SettingsResponse> maybeCached = repository.getCachedSettings().blockingGet();
        SettingsResponse cachedSettingsResponse = maybeCached.orNull();

        // With no cache, the view is put in its active state, which hideLoading later turns off.
        // With a cache, the settings are drawn but the controls stay locked until the fetch ends.
        if (cachedSettingsResponse == null)
        {
            view.setActive(true);
        }
        else
        {
            Timber.i("# cachedSettingsResponse  = %s", cachedSettingsResponse); //$NON-NLS-1$
            cachedSettings = cachedSettingsResponse;
            view.renderSettings(cachedSettings);
            view.setControlsEnabled(false);
        }

        // The two doAfterTerminate actions run when the fetch ends, whether it succeeds or fails;
        // on success they run after handleSettings.
        final Disposable disposable = repository.fetchSettings()
                                                .compose(RxTransformers.applySchedulersSingle())
                                                .compose(RxTransformers.handleErrorsSingle(view))
                                                .doAfterTerminate(() -> hideLoading())
                                                .doAfterTerminate(() -> enableControls())
                                                .subscribe(this::handleSettings, Throwable::printStackTrace);
        disposables.add(disposable);
    }

    private void hideLoading() throws Exception
    {
        view.setActive(false);
    }

    private void enableControls() throws Exception
    {
        view.setControlsEnabled(true);
    }

    private void handleSettings(final SettingsResponse settingsResponse) throws Exception
    {
        // we don't need to carry on if the network response is the same as the cached response
        if (settingsResponse.equals(cachedSettings))
        {
            return;
        }

        repository.cacheSettings(settingsResponse);
        cachedSettings = settingsResponse;
        view.renderSettings(settingsResponse);
    }

    @Override
    public void setDndEnabled(final boolean dndEnabled)
    {
        // Only the quiet-time field is set on this request.
        final AvailabilityRequest request = new AvailabilityRequest();
        request.setQuietTime(dndEnabled);

        sendUpdate(request);

        if (cachedSettings != null)
        {
            // Update local availability and save it.
            cachedSettings.getAvailability().setQuietTime(dndEnabled);
            repository.cacheSettings(cachedSettings);
        }
    }

    private void sendUpdate(final AvailabilityRequest request)
    {
        // Make availability update request
        final Disposable disposable = repository.updateSettings(new SettingsRequest(request))
                                                .compose(RxTransformers.applySchedulersSingle())
                                                .compose(RxTransformers.handleErrorsSingle(view))
                                                .subscribe(Functions.emptyConsumer(),
                                                    Throwable::printStackTrace);
        disposables.add(disposable);
    }

    @Override
    public void setPhoneEnabled(final boolean phoneEnabled)
    {
        final ToggleState state = phoneEnabled ? ToggleState.ON : ToggleState.OFF;
        final AvailabilityRequest request = new AvailabilityRequest();
        request.setPhone(state);

        sendUpdate(request);

        if (cachedSettings != null)
        {
            // Update local availability and save it.
            cachedSettings.getAvailability().setPhone(state);
            repository.cacheSettings(cachedSettings);
        }
    }

    @Override
    public void setVideoEnabled(final boolean videoEnabled)
    {
        final ToggleState state = videoEnabled ? ToggleState.ON : ToggleState.OFF;
        final AvailabilityRequest request = new AvailabilityRequest();
        request.setVideo(state);

        sendUpdate(request);

        if (cachedSettings != null)
        {
            // Update local availability and save it.
            cachedSettings.getAvailability().setVideo(state);
            repository.cacheSettings(cachedSettings);
        }
    }

    @Override
    public void setFromHour(final int hours)
    {
        final AvailabilityRequest request = new AvailabilityRequest();
        // The request carries the hour as text (22 becomes "22"), while the cached copy keeps the
        // int.
        request.setLocalQuietTimeStart(String.valueOf(hours));

        sendUpdate(request);

        if (cachedSettings != null)
        {
            // Update local availability and save it.
            cachedSettings.getAvailability().setQuietTimeStart(hours);
            repository.cacheSettings(cachedSettings);
        }

    }

    @Override
    public void setToHour(final int hours)
    {
        final AvailabilityRequest request = new AvailabilityRequest();
        // Same conversion as setFromHour, for the end of the range.
        request.setLocalQuietTimeEnd(String.valueOf(hours));

        sendUpdate(request);

        if (cachedSettings != null)
        {
            // Update local availability and save it.
            cachedSettings.getAvailability().setQuietTimeEnd(hours);
            repository.cacheSettings(cachedSettings);
        }
    }

    @Override
    public void setStatusOnline(final boolean statusOnline)
    {
        final ToggleState state = statusOnline ? ToggleState.ON : ToggleState.OFF;
        final AvailabilityRequest request = new AvailabilityRequest();
        request.setShowStatus(state);

        sendUpdate(request);

        if (cachedSettings != null)
        {
            // Update local availability and save it.
            cachedSettings.getAvailability().setShowStatus(state);
            repository.cacheSettings(cachedSettings);
        }
    }

    @Override
    public void loadAvailabilityFlag()
    {
        // Read straight from remote config on each call, unlike the promotion flag, which is
        // stored at construction.
        final boolean availabilityFlag = FirebaseRemoteConfig.getInstance().getBoolean("update_availability_enable");
        view.setStatusVisible(availabilityFlag);
    }
}
