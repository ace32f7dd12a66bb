/*
 * A LinearLayout showing a prompt and a button for linking a social account. Every constructor
 * runs init, which inflates the view's layout into itself and then binds the description and
 * button TextViews. After construction, setProviderName can fill both texts with the provider
 * name.
 */
package com.melnevia.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnevia.R;

public class SocialNotConnectedView extends LinearLayout {

    @BindView(R.id.social_connect_description)
    TextView mConnectSocialDescription;

    @BindView(R.id.social_connect_btn)
    TextView mConnectButton;

    public SocialNotConnectedView(Context context) {
        super(context);
        init(context);
    }

    public SocialNotConnectedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SocialNotConnectedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SocialNotConnectedView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as parent adds the layout's views as children, where
        // ButterKnife.bind then finds them by id.
        inflate(context, R.layout.view_social_not_connected, this);
        ButterKnife.bind(this);
    }

    /**
     * Both strings are format resources that take the provider name as their argument.
     */
    public void setProviderName(String providerName) {
        mConnectSocialDescription.setText(
                getContext().getString(R.string.social_not_connected_description, providerName));
        mConnectButton.setText(getContext().getString(R.string.social_connect, providerName));
    }
}
