/*
 * Shows and edits a speaker's availability: phone, video, do-not-disturb with a from/to hour
 * range, online status, and a promotion label. Once its view exists, it fills two hourly spinners,
 * asks the presenter for the status-row flag and for the settings, and then draws whatever the
 * presenter passes to renderSettings. Each switch click and spinner pick first checks the network.
 * When offline, it calls refresh() and, for a switch, flips the switch back. When online, it
 * updates the label and forwards the new value to the presenter. The controlsEnabled flag stops
 * spinner callbacks from sending updates until the presenter enables the controls.
 */
package com.melnevia.screens.settings.speaker;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import androidx.transition.TransitionManager;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnevia.MelneviaApplication;
import com.melnevia.R;
import com.melnevia.analytics.AnalyticsHelper;
import com.melnevia.model.ToggleState;
import com.melnevia.settings.response.SettingsResponse;
import com.melnevia.screens.promotion.PromoteActivity;
import com.melnevia.screens.settings.base.BaseSettingsContract;
import com.melnevia.screens.settings.base.BaseSettingsFragment;
import com.melnevia.util.NetworkUtils;
import com.melnevia.util.TextHelper;
import com.melnevia.util.listeners.SimpleItemSelectedListener;

import javax.inject.Inject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import dagger.android.support.AndroidSupportInjection;

public class SettingsSpeakerFragment
    extends BaseSettingsFragment
    implements SettingsSpeakerContract.View
{
    /**
     * Turns an hour into 12-hour text with an AM/PM marker (hour 13 becomes 01:00 PM in an English
     * locale). The same pattern builds the spinner labels, parses them back and looks up positions
     * in renderSettings, so all three must keep this exact format.
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("hh:mm a");
    /**
     * Argument key that onCreate reads; when it is true, the settings tab opens at once.
     */
    private static final String OPEN_AVAILABILITY_KEY = "IS_OPEN_AVAILABILITY";

    /**
     * onCreate reads this Bundle without a null check, so the fragment must be created through
     * this method.
     */
    public static SettingsSpeakerFragment newInstance(final boolean openAvailability)
    {
        Bundle args = new Bundle();
        args.putBoolean(OPEN_AVAILABILITY_KEY, openAvailability);

        SettingsSpeakerFragment fragment = new SettingsSpeakerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.settings_video_value)       TextView               mVideoValueTextView;
    @BindView(R.id.settings_phone_value)       TextView               mPhoneValueTextView;
    @BindView(R.id.settings_dnd_value)         TextView               mDndValueTextView;
    @BindView(R.id.settings_status_value)      TextView               mStatusValueTextView;
    @BindView(R.id.settings_phone_switch)      SwitchCompat           mPhoneSwitch;
    @BindView(R.id.settings_video_switch)      SwitchCompat           mVideoSwitch;
    @BindView(R.id.settings_dnd_switch)        SwitchCompat           mDndSwitch;
    @BindView(R.id.settings_status_switch)     SwitchCompat           mStatusSwitch;
    @BindView(R.id.settings_status_container)  RelativeLayout         mStatusContainer;
    @BindView(R.id.settings_dnd_time_container)
    LinearLayout        mTimeContainerLinearLayout;
    @BindView(R.id.settings_root)
    ViewGroup           mRootViewGroup;

    @BindView(R.id.settings_from_spinner)
    Spinner             mFromSpinner;

    @BindView(R.id.settings_to_spinner)
    Spinner             mToSpinner;

    @BindView(R.id.settings_promotion_label)
    TextView mPromotionTextView;

    /**
     * Filled through SettingsSpeakerFragmentMembersInjector during onAttach, so it is set before
     * onViewCreated first calls it.
     */
    @Inject
    SettingsSpeakerContract.Presenter     presenter;

    /**
     * Starts false and changes only in setControlsEnabled; while it is false, the spinner
     * listeners send nothing to the presenter.
     */
    private boolean              controlsEnabled;

    /**
     * Shared by both spinners and used by renderSettings to map a formatted hour back to a
     * position. It is created in setupTimeSpinners, which therefore has to run before any settings
     * are drawn.
     */
    private ArrayAdapter<String> timeAdapter;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Done in onAttach so the presenter exists before onCreate, onViewCreated and onResume use
        // it.
        AndroidSupportInjection.inject(this);  // Injecting dependencies.
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The flag comes from newInstance; when it is absent or false, nothing is opened.
        if (getArguments().getBoolean(OPEN_AVAILABILITY_KEY))
        {
            openSettingsTab();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Puts a vector drawable behind the container that holds the from/to spinners, built with
        // the activity's theme.
        final VectorDrawableCompat dndTimeRangesBackground = VectorDrawableCompat.create(getResources(), R.drawable.ic_combined_shape, getActivity().getTheme());
        mTimeContainerLinearLayout.setBackground(dndTimeRangesBackground);

        // Must come before getSettings below, because a cached render can happen inside that call
        // and it looks up positions in timeAdapter.
        setupTimeSpinners();

        // The status row's visibility comes from a remote config flag. getSettings may render
        // cached values right away, and renders again only when the network answer differs.
        presenter.loadAvailabilityFlag();
        presenter.getSettings();

        mPromotionTextView.setText(TextHelper.fromHtml(getString(R.string.promotion_notification_text)));
    }

    /**
     * Fills both time spinners with hourly values and wires their selection listeners.
     */
    private void setupTimeSpinners()
    {
        final List<String> times = new ArrayList<>();
        // One Calendar is set to midnight today and moved forward an hour on each pass; the
        // listeners below reuse this same instance for parsing.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        for (int i = 0; i < 24; ++i) // Fill on-the-hour time values from 12:00 AM to 11:00 PM
        {
            // Because labels are added hour by hour, position i holds hour-of-day i: position 0 is
            // 12:00 AM and position 13 is 01:00 PM.
            times.add(TIME_FORMAT.format(calendar.getTime()));
            calendar.add(Calendar.HOUR_OF_DAY, 1);
        }

        timeAdapter = new ArrayAdapter<>(getActivity(), R.layout.credit_card_spinner_item, times);
        timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mFromSpinner.setAdapter(timeAdapter);
        mToSpinner.setAdapter(timeAdapter);

        mFromSpinner.setOnItemSelectedListener(new SimpleItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
            {

                // When offline, the pick is not sent to the presenter and refresh() is called
                // instead.
                if (!NetworkUtils.isNetworkConnected())
                {
                    refresh();
                    return;
                }
                if (!controlsEnabled)
                {
                    return;
                }

                // Gets the hour by parsing the label at the picked position: 01:00 PM parses to a
                // time whose HOUR_OF_DAY is 13, which matches its position.
                final String time = times.get(position);

                try
                {
                    calendar.setTime(TIME_FORMAT.parse(time));
                }
                catch (final ParseException e)
                {
                    // If parsing fails, the calendar keeps the time it last held, and that hour is
                    // what gets sent below.
                    e.printStackTrace();
                }

                presenter.setFromHour(calendar.get(Calendar.HOUR_OF_DAY));
            }
        });

        // Same checks and parsing as the from-spinner; the result goes to setToHour.
        mToSpinner.setOnItemSelectedListener(new SimpleItemSelectedListener()
        {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
            {
                if (!NetworkUtils.isNetworkConnected())
                {
                    refresh();
                    return;
                }
                if (!controlsEnabled)
                {
                    return;
                }

                final String time = times.get(position);

                try
                {
                    calendar.setTime(TIME_FORMAT.parse(time));
                }
                catch (final ParseException e)
                {
                    e.printStackTrace();
                }

                presenter.setToHour(calendar.get(Calendar.HOUR_OF_DAY));
            }
        });
    }

    @Override
    public void renderSettings(final SettingsResponse settingsResponse)
    {
        // Phone, video and status compare against ToggleState.ON, while quiet time is a plain
        // boolean; the switches and the value labels below use the same checks, so they agree.
        mPhoneSwitch.setChecked(settingsResponse.getAvailability().getPhone() == ToggleState.ON);
        mVideoSwitch.setChecked(settingsResponse.getAvailability().getVideo() == ToggleState.ON);
        mDndSwitch.setChecked(settingsResponse.getAvailability().isQuietTime());
        mStatusSwitch.setChecked(settingsResponse.getAvailability().getShowStatus() == ToggleState.ON);
        mPhoneValueTextView.setText(settingsResponse.getAvailability().getPhone() == ToggleState.ON ? R.string.settings_available
                : R.string.settings_unavailable);
        mVideoValueTextView.setText(settingsResponse.getAvailability().getVideo() == ToggleState.ON ? R.string.settings_available
                : R.string.settings_unavailable);
        mStatusValueTextView.setText(settingsResponse.getAvailability().getShowStatus() == ToggleState.ON ? R.string.settings_online
                : R.string.settings_offline);
        mDndValueTextView.setText(settingsResponse.getAvailability().isQuietTime() ? R.string.settings_on
                : R.string.settings_off);

        // Animates the show or hide of the hour-range container that follows, inside the root
        // view.
        TransitionManager.beginDelayedTransition(mRootViewGroup);

        // hide or show spinners container
        mTimeContainerLinearLayout.setVisibility(settingsResponse.getAvailability().isQuietTime() ? View.VISIBLE : View.GONE);

        // set time selections
        final int fromHour = settingsResponse.getAvailability().getQuietTimeStart();
        // Each hour is formatted into the same text the adapter holds and then looked up by that
        // text: a quiet-time start of 22 formats to 10:00 PM, found at position 22. The Calendar
        // is lenient by default, so an hour of 24 wraps to 12:00 AM.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, fromHour);
        calendar.set(Calendar.MINUTE, 0);

        mFromSpinner.setSelection(timeAdapter.getPosition(TIME_FORMAT.format(calendar.getTime())));

        final int toHour = settingsResponse.getAvailability().getQuietTimeEnd();
        calendar.set(Calendar.HOUR_OF_DAY, toHour);
        // Reuses the calendar, whose minute is already 0.
        mToSpinner.setSelection(timeAdapter.getPosition(TIME_FORMAT.format(calendar.getTime())));
    }

    @Override
    public void setControlsEnabled(boolean enabled)
    {
        mPhoneSwitch.setEnabled(enabled);
        mVideoSwitch.setEnabled(enabled);
        mStatusSwitch.setEnabled(enabled);
        mDndSwitch.setEnabled(enabled);
        mFromSpinner.setEnabled(enabled);
        mToSpinner.setEnabled(enabled);
        // Recorded so the spinner listeners can check it; the switches rely on setEnabled alone.
        controlsEnabled = enabled;
    }

    @Override
    protected BaseSettingsContract.SettingsPresenter getPresenter()
    {
        return presenter;
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_settings_speaker;
    }

    @OnClick(R.id.settings_phone_switch)
    void onPhoneSwitch()
    {
        // The switch has already toggled by the time this click arrives, so when offline it is
        // flipped back to undo the change before returning.
        if (!NetworkUtils.isNetworkConnected())
        {
            refresh();
            mPhoneSwitch.setChecked(!mPhoneSwitch.isChecked());
            return;
        }
        // The label is updated before the request goes out, so the text matches the switch at
        // once; the presenter also writes the change into its cached copy.
        mPhoneValueTextView.setText(mPhoneSwitch.isChecked() ? R.string.settings_available
                : R.string.settings_unavailable);
        presenter.setPhoneEnabled(mPhoneSwitch.isChecked());
    }

    @OnClick(R.id.settings_video_switch)
    void onVideoSwitch()
    {
        if (!NetworkUtils.isNetworkConnected())
        {
            refresh();
            // Same undo-on-offline step as the phone switch.
            mVideoSwitch.setChecked(!mVideoSwitch.isChecked());
            return;
        }
        mVideoValueTextView.setText(mVideoSwitch.isChecked() ? R.string.settings_available
                : R.string.settings_unavailable);
        presenter.setVideoEnabled(mVideoSwitch.isChecked());
    }

    @OnClick(R.id.settings_dnd_switch)
    void onDndSwitch()
    {
        if (!NetworkUtils.isNetworkConnected())
        {
            refresh();
            mDndSwitch.setChecked(!mDndSwitch.isChecked());
            return;
        }
        mDndValueTextView.setText(mDndSwitch.isChecked() ? R.string.settings_on : R.string.settings_off);
        presenter.setDndEnabled(mDndSwitch.isChecked());

        // Shows or hides the hour range together with the switch, animated the same way
        // renderSettings does it.
        TransitionManager.beginDelayedTransition(mRootViewGroup);

        mTimeContainerLinearLayout.setVisibility(mDndSwitch.isChecked() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.settings_status_switch)
    void onStatusSwitch()
    {
        if (!NetworkUtils.isNetworkConnected())
        {
            refresh();
            // Same undo-on-offline step as the other switches.
            mStatusSwitch.setChecked(!mStatusSwitch.isChecked());
            return;
        }
        mStatusValueTextView.setText(mStatusSwitch.isChecked() ? R.string.settings_online
                : R.string.settings_offline);
        presenter.setStatusOnline(mStatusSwitch.isChecked());
    }

    @Override
    public void setStatusVisible(final boolean visible)
    {
        // Called from loadAvailabilityFlag with the remote config value.
        mStatusContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Every resume checks the current user again and may show the promotion label.
        presenter.refreshSettings();
    }

    @Override
    public void showPromotion()
    {
        // Nothing in this class hides the label again once it is shown.
        mPromotionTextView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.settings_promotion_label)
    public void onPromotionClicked()
    {
        // When offline, this only calls refresh(); otherwise it logs the analytics event and opens
        // PromoteActivity.
        if (!NetworkUtils.isNetworkConnected())
        {
            refresh();
            return;
        }
        AnalyticsHelper.logEvent(MelneviaApplication.getInstance().getApplicationContext(), "promote_settings_click");
        PromoteActivity.start(getActivity());
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Cancels the presenter's running subscriptions when the views go away, so their results
        // are not delivered to views that are no longer bound.
        presenter.dispose();
    }
}
