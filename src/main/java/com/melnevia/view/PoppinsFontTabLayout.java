/*
 * A TabLayout whose tabs use a custom layout and change font and colour as the selection changes.
 * Tabs are created with addCustomTab, or restyled with configureTab, so each has a custom view
 * holding a text1 TextView. onTabSelected and onTabUnselected then make that TextView bold and
 * opaque, or medium and translucent. selectTab attaches the layout as its own listener before
 * styling the chosen tab. From then on, selection changes are reported by position to the optional
 * OnPositionSelectedListener.
 */
package com.melnevia.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.melnevia.R;

public class PoppinsFontTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {

    @BindColor(R.color.white_four)
    int mWhiteColor;

    @BindColor(R.color.white_half_transparent)
    int mWhiteTransparentColor;

    private OnPositionSelectedListener listener;

    public PoppinsFontTabLayout(Context context) {
        super(context);
        init();
    }

    public PoppinsFontTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PoppinsFontTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
    }

    public void addCustomTab(@StringRes int textResId, int position) {
        TabLayout.Tab newTab = this.newTab().setCustomView(R.layout.view_tab_custom_font).setText(textResId);
        addTab(newTab, position);
    }

    public void selectTab(int position) {
        // Until this runs, the styling callbacks below are not attached to tab changes.
        this.addOnTabSelectedListener(this);
        TabLayout.Tab tab = this.getTabAt(position);
        // This calls the callback directly rather than tab.select(). The tab is styled and
        // reported to the listener, but the TabLayout's own selected tab is not changed here.
        this.onTabSelected(tab);
    }

    public void setOnCustomTabSelectedListener(OnPositionSelectedListener newListener) {
        listener = newListener;
    }

    public void configureTab(@StringRes int textResId, int position) {
        TabLayout.Tab tab = this.getTabAt(position);
        // position must name an existing tab, since getTabAt returns null for any other position.
        tab.setCustomView(R.layout.view_tab_custom_font);
        tab.setText(textResId);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.poppins_bold);
        // This works only on tabs given the custom layout, which must contain a TextView with id
        // text1; a tab without a custom view fails here.
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setTextColor(mWhiteColor);
        textView.setTypeface(typeface);

        // The listener is told after the styling is done, and it is null when none was set.
        if (listener != null) listener.onPositionSelected(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.poppins_medium);
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setTextColor(mWhiteTransparentColor);
        textView.setTypeface(typeface);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) { }

    public interface OnPositionSelectedListener {
        void onPositionSelected(int position);
    }
}
