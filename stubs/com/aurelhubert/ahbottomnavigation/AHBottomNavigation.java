// Stand-in for the AHBottomNavigation widget (not served here): a row of tabs (icon, title, badge)
// in the accent colour when selected and the inactive colour otherwise. A tap or setCurrentItem
// asks the listener first; the selection moves only if it agrees, and a reselection is only
// reported.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

public class AHBottomNavigation extends LinearLayout {

    private int currentItem;
    private int accentColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    private TitleState titleState;
    private OnTabSelectedListener tabSelectedListener;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Items are added here through a package-private method that takes a title and an icon,
     * whereas the library's public addItem takes an AHBottomNavigationItem.
     */
    void addItem(CharSequence title, Drawable icon) {
        Context context = getContext();
        int position = getChildCount();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView iconView = new ImageView(context);
        iconView.setImageDrawable(icon != null ? icon.mutate() : null);
        content.addView(iconView);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        content.addView(titleView);
        TextView badgeView = new TextView(context);
        badgeView.setTextColor(Color.WHITE);
        badgeView.setVisibility(GONE);

        FrameLayout item = new FrameLayout(context);
        item.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        item.addView(badgeView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        item.setOnClickListener(v -> setCurrentItem(position));
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        updateItems();
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        updateItems();
    }

    public void setAccentColor(int color) {
        accentColor = color;
        updateItems();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        updateItems();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public View getViewAtPosition(int position) {
        return position >= 0 && position < getChildCount() ? getChildAt(position) : null;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        boolean reselected = position == currentItem;
        if (useCallback && tabSelectedListener != null
                && !tabSelectedListener.onTabSelected(position, reselected)) {
            return;
        }
        if (!reselected) {
            currentItem = position;
            updateItems();
        }
    }

    public void setNotification(AHNotification notification, int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        TextView badgeView = (TextView) ((FrameLayout) getChildAt(position)).getChildAt(1);
        String text = notification.getText();
        badgeView.setText(text);
        badgeView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(100f);
        background.setColor(notification.getBackgroundColor());
        badgeView.setBackground(background);
    }

    private void updateItems() {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout content = (LinearLayout) ((FrameLayout) getChildAt(i)).getChildAt(0);
            int color = i == currentItem ? accentColor : inactiveColor;
            ImageView iconView = (ImageView) content.getChildAt(0);
            if (iconView.getDrawable() != null) {
                iconView.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            TextView titleView = (TextView) content.getChildAt(1);
            titleView.setTextColor(color);
            titleView.setVisibility(titleState == TitleState.ALWAYS_HIDE ? GONE : VISIBLE);
            getChildAt(i).setSelected(i == currentItem);
        }
    }

    public enum TitleState {
        /**
         * Only ALWAYS_HIDE exists in this stub, unlike the library, which also has
         * SHOW_WHEN_ACTIVE and ALWAYS_SHOW; a null or any other state shows every title.
         */
        ALWAYS_HIDE
    }

    public interface OnTabSelectedListener {

        boolean onTabSelected(int position, boolean wasSelected);
    }
}
