package com.melnevia.screens.settings.speaker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.c.c_2;
import butterknife.c.g_2;

import com.melnevia.R;
import com.melnevia.screens.settings.base.BaseSettingsFragment_ViewBinding;

/**
 * Assigns the fragment's view fields and click handlers. Calling a() clears both.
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
        super(target, source);

        this.target = target;

        target.mVideoValueTextView = g_2.f(source, R.id.settings_video_value, "field 'mVideoValueTextView'", TextView.class);
        target.mPhoneValueTextView = g_2.f(source, R.id.settings_phone_value, "field 'mPhoneValueTextView'", TextView.class);
        target.mDndValueTextView = g_2.f(source, R.id.settings_dnd_value, "field 'mDndValueTextView'", TextView.class);
        target.mStatusValueTextView = g_2.f(source, R.id.settings_status_value, "field 'mStatusValueTextView'", TextView.class);

        View view;
        // The clickable view is kept in a field so that a() can remove its listener later.
        view = g_2.e(source, R.id.settings_phone_switch, "field 'mPhoneSwitch' and method 'onPhoneSwitch'");
        target.mPhoneSwitch = g_2.c(view, R.id.settings_phone_switch, "field 'mPhoneSwitch'", SwitchCompat.class);
        phoneSwitchView = view;
        // Each click is forwarded to the matching @OnClick method on the fragment.
        view.setOnClickListener(new c_2()
        {
            @Override
            public void a(View p0)
            {
                target.onPhoneSwitch();
            }
        });

        view = g_2.e(source, R.id.settings_video_switch, "field 'mVideoSwitch' and method 'onVideoSwitch'");
        target.mVideoSwitch = g_2.c(view, R.id.settings_video_switch, "field 'mVideoSwitch'", SwitchCompat.class);
        videoSwitchView = view;
        view.setOnClickListener(new c_2()
        {
            @Override
            public void a(View p0)
            {
                target.onVideoSwitch();
            }
        });

        view = g_2.e(source, R.id.settings_dnd_switch, "field 'mDndSwitch' and method 'onDndSwitch'");
        target.mDndSwitch = g_2.c(view, R.id.settings_dnd_switch, "field 'mDndSwitch'", SwitchCompat.class);
        dndSwitchView = view;
        view.setOnClickListener(new c_2()
        {
            @Override
            public void a(View p0)
            {
                target.onDndSwitch();
            }
        });

        view = g_2.e(source, R.id.settings_status_switch, "field 'mStatusSwitch' and method 'onStatusSwitch'");
        target.mStatusSwitch = g_2.c(view, R.id.settings_status_switch, "field 'mStatusSwitch'", SwitchCompat.class);
        statusSwitchView = view;
        view.setOnClickListener(new c_2()
        {
            @Override
            public void a(View p0)
            {
                target.onStatusSwitch();
            }
        });

        target.mStatusContainer = g_2.f(source, R.id.settings_status_container, "field 'mStatusContainer'", RelativeLayout.class);
        target.mTimeContainerLinearLayout = g_2.f(source, R.id.settings_dnd_time_container, "field 'mTimeContainerLinearLayout'", LinearLayout.class);
        target.mRootViewGroup = g_2.f(source, R.id.settings_root, "field 'mRootViewGroup'", ViewGroup.class);
        target.mFromSpinner = g_2.f(source, R.id.settings_from_spinner, "field 'mFromSpinner'", Spinner.class);
        target.mToSpinner = g_2.f(source, R.id.settings_to_spinner, "field 'mToSpinner'", Spinner.class);
        view = g_2.e(source, R.id.settings_promotion_label, "field 'mPromotionTextView' and method 'onPromotionClicked'");
        target.mPromotionTextView = g_2.c(view, R.id.settings_promotion_label, "field 'mPromotionTextView'", TextView.class);
        promotionLabelView = view;
        view.setOnClickListener(new c_2()
        {
            @Override
            public void a(View p0)
            {
                target.onPromotionClicked();
            }
        });
    }

    /**
     * Can run only once: a second call throws because target is already null. The fragment keeps
     * no view references after this.
     */
    @Override
    public void a()
    {
        final SettingsSpeakerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Removing the listeners stops the views from referring back to the fragment.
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

        // Base-class bindings are cleared after this class's own.
        super.a();
    }
}
