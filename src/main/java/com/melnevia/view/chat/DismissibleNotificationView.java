/*
 * A RelativeLayout notification banner that the user can swipe away. init inflates a layout
 * containing a text and an icon and binds them with ButterKnife. It also attaches a swipe touch
 * listener whose callback removes the view from its parent and then notifies an optional
 * OnDismissListener. Only the two-argument constructor reads the text and icon from XML
 * attributes.
 */
package com.melnevia.view.chat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnevia.R;
import com.melnevia.util.SwipeToDismissTouchListener;

public class DismissibleNotificationView extends RelativeLayout {
    @BindView(R.id.lost_phrends_notification_text) TextView mNotificationText;
    @BindView(R.id.notification_icon) ImageView mNotificationIcon;

    /**
     * Optional, so it may be null. It is called after the view has been removed from its parent.
     */
    private OnDismissListener dismissListener;

    /**
     * Receives no arguments. When it runs, the view is already out of the layout.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    public DismissibleNotificationView(Context context) {
        super(context);
        init();
    }

    public DismissibleNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        // Only this constructor reads the styleable attributes. The three- and four-argument
        // constructors leave the text and icon as the layout defines them.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DismissibleNotificationView);
        // index 1 holds the text, index 0 the icon resource
        String text = ta.getString(1);
        // -1 means the attribute is absent, and in that case the icon from the inflated layout is
        // kept.
        int icon = ta.getResourceId(0, -1);
        ta.recycle();
        // An absent text attribute gives null here, and the TextView shows it as empty text.
        setNotificationText(text);
        if (icon != -1) {
            setNotificationIcon(icon);
        }
    }

    public DismissibleNotificationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @RequiresApi(21)
    public DismissibleNotificationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this before anything else, because the setters need the fields that
     * ButterKnife.bind fills here.
     */
    private void init() {
        RelativeLayout.inflate(getContext(), R.layout.view_lost_phrends_notification, this);
        ButterKnife.bind(this);
        // The null token is what the callback receives as its object argument, which it ignores.
        setOnTouchListener(new SwipeToDismissTouchListener(
                this,
                null,
                new SwipeToDismissTouchListener.Callback() {
                    @Override
                    public void onDismiss(View view, Object object) {
                        // The parent check lets the dismiss complete even if the view is no longer
                        // attached to a parent.
                        if (getParent() != null) {
                            ((ViewGroup) getParent()).removeView(DismissibleNotificationView.this);
                        }
                        if (dismissListener != null) {
                            dismissListener.onDismiss();
                        }
                    }

                    @Override
                    public boolean canDismiss(Object token) {
                        // Returning true means any swipe that completes dismisses the view.
                        return true;
                    }
                }));
    }

    /**
     * Takes a drawable resource id.
     */
    public void setNotificationIcon(int icon) {
        mNotificationIcon.setImageResource(icon);
    }

    public void setNotificationText(CharSequence text) {
        mNotificationText.setText(text);
    }

    public void setOnDismissListener(DismissibleNotificationView.OnDismissListener listener) {
        this.dismissListener = listener;
    }
}
