/*
 * Shows one static tip page with an image, a title and a body text. newInstance stores all three
 * as resource ids in the fragment arguments, and onViewCreated reads them back into the bound
 * views.
 */
package com.melnevia.screens.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.melnevia.R;
import com.melnevia.screens.base.ButterKnifeFragment;

public class ProTipItemFragment extends ButterKnifeFragment {

    private static final String IMAGE_ARG = "tip_image";
    private static final String TITLE_ARG = "tip_title";
    private static final String TEXT_ARG = "tip_text";

    @BindView(R.id.on_boarding_image)
    ImageView mTipImage;

    @BindView(R.id.on_boarding_title)
    TextView mTipTitle;

    @BindView(R.id.on_boarding_text)
    TextView mTipText;


    /**
     * The second argument is stored under TITLE_ARG and the third under TEXT_ARG, so callers pass
     * image, title, text in that order; ProTipsPagerAdapter passes them this way whatever the
     * parameter names say.
     */
    public static ProTipItemFragment newInstance(@DrawableRes int mTipImage, @StringRes int mTipText, @StringRes int mTipTitle) {
        Bundle args = new Bundle();
        args.putInt(IMAGE_ARG, mTipImage);
        args.putInt(TITLE_ARG, mTipText);
        args.putInt(TEXT_ARG, mTipTitle);
        ProTipItemFragment proTipItemFragment = new ProTipItemFragment();
        proTipItemFragment.setArguments(args);

        return proTipItemFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        // getArguments() is non-null only when the fragment came from newInstance or was restored
        // with those arguments; a fragment built any other way fails here.
        mTipImage.setImageResource(getArguments().getInt(IMAGE_ARG));
        mTipTitle.setText(getArguments().getInt(TITLE_ARG));
        mTipText.setText(getArguments().getInt(TEXT_ARG));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_item_protip;
    }
}
