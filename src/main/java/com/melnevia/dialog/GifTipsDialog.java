/*
 * Shows a tips dialog with two looping image sequences, one in each bound ImageView, and a return
 * button that dismisses it. The views are bound in onCreateDialog and the animations are built and
 * started right after. As a result, the images are already cycling when the dialog appears.
 */
package com.melnevia.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevia.R;

public class GifTipsDialog extends DialogFragment {

    public static GifTipsDialog newInstance() {
        return new GifTipsDialog();
    }

    @BindView(R.id.gif_tips_good_gif_image) ImageView mGoodGifImageView;
    @BindView(R.id.gif_tips_bad_gif_image) ImageView mBadGifImageView;

    /**
     * Without an attached activity there is no context for loading the frame drawables, so nothing
     * is built.
     */
    private void startAnimations() {
        if (getActivity() == null) {
            return;
        }

        // Three frames of 1000 ms each, looping because one-shot is off, so one full cycle takes 3
        // seconds; each frame fades in over 50 ms and out over 300 ms.
        AnimationDrawable goodAnimation = new AnimationDrawable();
        goodAnimation.setEnterFadeDuration(50);
        goodAnimation.setExitFadeDuration(300);
        goodAnimation.setOneShot(false);
        goodAnimation.addFrame(ContextCompat.getDrawable(getActivity(), R.drawable.good_gif_1), 1000);
        goodAnimation.addFrame(ContextCompat.getDrawable(getActivity(), R.drawable.good_gif_2), 1000);
        goodAnimation.addFrame(ContextCompat.getDrawable(getActivity(), R.drawable.good_gif_3), 1000);
        goodAnimation.start();
        mGoodGifImageView.setImageDrawable(goodAnimation);

        // Same timing and looping as the good sequence, using the three bad frames.
        AnimationDrawable badAnimation = new AnimationDrawable();
        badAnimation.setEnterFadeDuration(50);
        badAnimation.setExitFadeDuration(300);
        badAnimation.setOneShot(false);
        badAnimation.addFrame(ContextCompat.getDrawable(getActivity(), R.drawable.bad_gif_1), 1000);
        badAnimation.addFrame(ContextCompat.getDrawable(getActivity(), R.drawable.bad_gif_2), 1000);
        badAnimation.addFrame(ContextCompat.getDrawable(getActivity(), R.drawable.bad_gif_3), 1000);
        badAnimation.start();
        mBadGifImageView.setImageDrawable(badAnimation);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialog);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_gif_tips, null);
        ButterKnife.bind(this, view);
        builder.setView(view);

        // Must run after ButterKnife.bind, because it writes into the two bound image views.
        startAnimations();

        return builder.create();
    }

    @OnClick(R.id.gif_tips_return)
    void onReturnClicked() {
        dismiss();
    }
}
