/*
 * Shows a profile GIF built from three still photos, or, when the profile is marked blurred, a
 * blurred first photo with a prompt. onCreate builds a presenter and placeholder for each
 * fragment, and onViewCreated asks the presenter to load the urls from the arguments. The
 * presenter answers through showGifFrames, showBlurredPhoto or showPlaceholder. Tapping the
 * view-gif control clears the blurred flag and reloads unblurred, and tapping the photo replays
 * the animation. onDestroyView disposes pending loads so they stop delivering to the view.
 */
package com.melnevia.screens.userprofile.images.gif;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.model.Gender;
import com.melnevia.feature.userprofile.photos.ProfilePhotos;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.util.glide.transformation.BlurTransformation;

import java.util.ArrayList;

public class GifFragment extends ButterKnifeFragment implements GifContract.GifView {

    private static final String KEY_GIF_PHOTO_URLS = "USER_GIF_PHOTO_URLS";
    private static final String KEY_USER_GENDER = "USER_GENDER";
    private static final String KEY_PHOTO_BLURRED = "USER_PHOTO_BLURRED";

    private GifContract.GifPresenter presenter;
    private VectorDrawableCompat placeholder;

    @BindView(R.id.user_profile_un_reviewed_dialog)
    LinearLayout mUnReviewedDialog;
    @BindView(R.id.user_photo)
    ImageView mUserPhoto;

    /**
     * Starts as an empty drawable from onCreate, so onGifClick has something to check before
     * frames load; drawGifFrames replaces it.
     */
    private AnimationDrawable gifDrawable;

    public static GifFragment newInstance(@NonNull ArrayList<String> gifPhotos,
                                          Gender gender, boolean blurred) {
        Bundle args = new Bundle();
        GifFragment fragment = new GifFragment();
        args.putStringArrayList(KEY_GIF_PHOTO_URLS, gifPhotos);
        args.putSerializable(KEY_USER_GENDER, gender);
        args.putBoolean(KEY_PHOTO_BLURRED, blurred);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds four frames of 1000 ms each with a 300 ms fade between them, 4000 ms in all. The
     * fourth frame reuses the first bitmap, so the run ends back on the starting image.
     */
    private void drawGifFrames(ProfilePhotos photos) {
        gifDrawable = new AnimationDrawable();
        gifDrawable.setExitFadeDuration(300);
        BitmapDrawable first = new BitmapDrawable(getResources(), photos.getFirst());
        gifDrawable.addFrame(first, 1000);

        BitmapDrawable second = new BitmapDrawable(getResources(), photos.getSecond());
        gifDrawable.addFrame(second, 1000);

        BitmapDrawable third = new BitmapDrawable(getResources(), photos.getThird());
        gifDrawable.addFrame(third, 1000);

        BitmapDrawable fourth = new BitmapDrawable(getResources(), photos.getFirst());
        gifDrawable.addFrame(fourth, 1000);

        mUserPhoto.setImageDrawable(gifDrawable);
        gifDrawable.start();
        // Made one-shot after starting, so the animation plays once and stops on its last frame; a
        // tap on the photo replays it through onGifClick.
        gifDrawable.setOneShot(true);
    }

    @Override
    public void showBlurredPhoto(String url) {
        // The prompt stays visible until onViewGifClicked hides it.
        mUnReviewedDialog.setVisibility(View.VISIBLE);
        // Blur is applied as a bitmap transformation, and the gender placeholder covers both
        // loading and failure.
        Glide.with(this)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(getContext()))
                        .placeholder(placeholder)
                        .error(placeholder)
                        .priority(Priority.NORMAL))
                .into(mUserPhoto);
    }

    @Override
    public void showGifFrames(ProfilePhotos photos) {
        // Loads finish asynchronously, so the fragment may already be detached; in that case
        // nothing is drawn.
        if (!isAdded()) return;
        drawGifFrames(photos);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and placeholder are created once per fragment, so they outlive
        // recreation of the view.
        presenter = new GifPresenterImpl(this, getContext());
        gifDrawable = new AnimationDrawable();
        // Same choice as AdditionalPhotoFragment: any gender other than MAN, null included, gets
        // the female placeholder.
        Gender gender = (Gender) getArguments().getSerializable(KEY_USER_GENDER);
        placeholder = VectorDrawableCompat.create(getResources(), Gender.MAN == gender ?
                        R.drawable.ic_placeholder_user_male : R.drawable.ic_placeholder_user_female,
                getActivity().getTheme());
    }

    @Override
    public void onDestroyView() {
        // Stops the loads started for this view; because the presenter lives as long as the
        // fragment, a recreated view calls loadGifPhotos again.
        presenter.dispose();
        super.onDestroyView();
    }

    @OnClick(R.id.user_photo)
    void onGifClick() {
        // A tap replays the finished one-shot animation, and while it runs the start call is
        // skipped.
        if (!gifDrawable.isRunning()) {
            gifDrawable.start();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<String> photos = getArguments().getStringArrayList(KEY_GIF_PHOTO_URLS);
        boolean blurred = getArguments().getBoolean(KEY_PHOTO_BLURRED);
        presenter.loadGifPhotos(blurred, photos);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_gif;
    }

    @OnClick(R.id.user_profile_view_gif)
    void onViewGifClicked() {
        // Writing false into the arguments means a later rebuild of the view also loads the
        // unblurred GIF instead of the blurred photo.
        getArguments().putBoolean(KEY_PHOTO_BLURRED, false);
        mUnReviewedDialog.setVisibility(View.GONE);
        presenter.loadGifPhotos(false, getArguments().getStringArrayList(KEY_GIF_PHOTO_URLS));
    }

    @Override
    public void showPlaceholder() {
        // Same detached-fragment guard as showGifFrames.
        if (!isAdded()) return;
        mUserPhoto.setImageDrawable(placeholder);
    }
}
