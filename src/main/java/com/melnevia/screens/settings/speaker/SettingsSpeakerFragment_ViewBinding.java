/*
 * Connects the fragment's annotated fields and click methods to views in its inflated layout. The
 * constructor first lets the base binding run, then looks up each required view by id, casts it to
 * the field's type and assigns it. For the four switches and the promotion label, it also keeps
 * the view and installs a debouncing click listener that calls the matching fragment handler.
 * unbind() works in reverse: it nulls the fields, removes the listeners from the kept views, and
 * calls the base unbind last.
 */
package com.melnevia.screens.settings.speaker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;
import com.melnevia.screens.settings.base.BaseSettingsFragment_ViewBinding;

/**
 * Assigns the fragment's view fields and click handlers. Calling unbind() clears both.
 */
public class SettingsSpeakerFragment_ViewBinding
    extends BaseSettingsFragment_ViewBinding
{
    private SettingsSpeakerFragment target;

    private View                     phoneSwitchView;
    private View                     videoSwitchView;
    private View                     dndSwitchView;
    private View                     statusSwitchView;
    private View                     promotionLabelView;

    @UiThread
    public SettingsSpeakerFragment_ViewBinding(SettingsSpeakerFragment target, View source)
    {
        // Base-class bindings are made first; unbind() mirrors this by calling super.unbind() at
        // the very end.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted text names the field in that error.
        target.mVideoValueTextView = Utils.findRequiredViewAsType(source, R.id.settings_video_value, "field 'mVideoValueTextView'", TextView.class);
        target.mPhoneValueTextView = Utils.findRequiredViewAsType(source, R.id.settings_phone_value, "field 'mPhoneValueTextView'", TextView.class);
        target.mDndValueTextView = Utils.findRequiredViewAsType(source, R.id.settings_dnd_value, "field 'mDndValueTextView'", TextView.class);
        target.mStatusValueTextView = Utils.findRequiredViewAsType(source, R.id.settings_status_value, "field 'mStatusValueTextView'", TextView.class);

        View view;
        // The clickable view is kept in a field so that unbind() can remove its listener later.
        view = Utils.findRequiredView(source, R.id.settings_phone_switch, "field 'mPhoneSwitch' and method 'onPhoneSwitch'");
        target.mPhoneSwitch = Utils.castView(view, R.id.settings_phone_switch, "field 'mPhoneSwitch'", SwitchCompat.class);
        phoneSwitchView = view;
        // The debouncing listener lets a quick burst of taps reach the handler once instead of
        // once per tap.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // The switch has already changed its checked state when this runs, so the handler
                // reads the new state.
                target.onPhoneSwitch();
            }
        });

        view = Utils.findRequiredView(source, R.id.settings_video_switch, "field 'mVideoSwitch' and method 'onVideoSwitch'");
        target.mVideoSwitch = Utils.castView(view, R.id.settings_video_switch, "field 'mVideoSwitch'", SwitchCompat.class);
        videoSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onVideoSwitch();
            }
        });

        view = Utils.findRequiredView(source, R.id.settings_dnd_switch, "field 'mDndSwitch' and method 'onDndSwitch'");
        target.mDndSwitch = Utils.castView(view, R.id.settings_dnd_switch, "field 'mDndSwitch'", SwitchCompat.class);
        dndSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onDndSwitch();
            }
        });

        view = Utils.findRequiredView(source, R.id.settings_status_switch, "field 'mStatusSwitch' and method 'onStatusSwitch'");
        target.mStatusSwitch = Utils.castView(view, R.id.settings_status_switch, "field 'mStatusSwitch'", SwitchCompat.class);
        statusSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onStatusSwitch();
            }
        });

        // These views take no clicks, so only the lookup is needed and no view field is kept for
        // them.
        target.mStatusContainer = Utils.findRequiredViewAsType(source, R.id.settings_status_container, "field 'mStatusContainer'", RelativeLayout.class);
        target.mTimeContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.settings_dnd_time_container, "field 'mTimeContainerLinearLayout'", LinearLayout.class);
        target.mRootViewGroup = Utils.findRequiredViewAsType(source, R.id.settings_root, "field 'mRootViewGroup'", ViewGroup.class);
        target.mFromSpinner = Utils.findRequiredViewAsType(source, R.id.settings_from_spinner, "field 'mFromSpinner'", Spinner.class);
        target.mToSpinner = Utils.findRequiredViewAsType(source, R.id.settings_to_spinner, "field 'mToSpinner'", Spinner.class);
        // The promotion label is both a field and a click target, so it is bound the same way as
        // the switches.
        view = Utils.findRequiredView(source, R.id.settings_promotion_label, "field 'mPromotionTextView' and method 'onPromotionClicked'");
        target.mPromotionTextView = Utils.castView(view, R.id.settings_promotion_label, "field 'mPromotionTextView'", TextView.class);
        promotionLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onPromotionClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        // A second unbind() fails here, because the first call set target to null.
        final SettingsSpeakerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the old view hierarchy.
        target.mVideoValueTextView = null;
        target.mPhoneValueTextView = null;
        target.mDndValueTextView = null;
        target.mStatusValueTextView = null;
        target.mPhoneSwitch = null;
        target.mVideoSwitch = null;
        target.mDndSwitch = null;
        target.mStatusSwitch = null;
        target.mStatusContainer = null;
        target.mTimeContainerLinearLayout = null;
        target.mRootViewGroup = null;
        target.mFromSpinner = null;
        target.mToSpinner = null;
        target.mPromotionTextView = null;

        // Listeners are removed through the kept views, because the fragment fields were just
        // cleared.
        phoneSwitchView.setOnClickListener(null);
        phoneSwitchView = null;
        videoSwitchView.setOnClickListener(null);
        videoSwitchView = null;
        dndSwitchView.setOnClickListener(null);
        dndSwitchView = null;
        statusSwitchView.setOnClickListener(null);
        statusSwitchView = null;
        promotionLabelView.setOnClickListener(null);
        promotionLabelView = null;

        // Base bindings are cleared last, in reverse order of construction.
        super.unbind();
    }
}
