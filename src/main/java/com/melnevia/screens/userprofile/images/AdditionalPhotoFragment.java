/*
 * Shows one extra profile photo, loaded by Glide into a single image view, with a gender-specific
 * placeholder while it loads. newInstance stores the url and the gender in the arguments so that
 * they survive the fragment being recreated. onViewCreated reads them back each time the view is
 * built.
 */
package com.melnevia.screens.userprofile.images;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.model.Gender;
import com.melnevia.screens.base.ButterKnifeFragment;

public class AdditionalPhotoFragment extends ButterKnifeFragment {

    private static final String KEY_IMAGE_URL = "IMAGE_URL";
    private static final String KEY_USER_GENDER = "USER_GENDER";

    @BindView(R.id.user_photo)
    ImageView mUserPhoto;

    public static AdditionalPhotoFragment newInstance(String imageUrl, Gender gender) {
        Bundle args = new Bundle();
        AdditionalPhotoFragment fragment = new AdditionalPhotoFragment();
        args.putString(KEY_IMAGE_URL, imageUrl);
        // Gender is stored as a Serializable, and onViewCreated casts it back.
        args.putSerializable(KEY_USER_GENDER, gender);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String imageUrl = getArguments().getString(KEY_IMAGE_URL);
        Gender gender = (Gender) getArguments().getSerializable(KEY_USER_GENDER);
        // Any gender other than MAN, null included, falls back to the female placeholder.
        VectorDrawableCompat placeholder = VectorDrawableCompat.create(getResources(), Gender.MAN == gender ?
                        R.drawable.ic_placeholder_user_male : R.drawable.ic_placeholder_user_female,
                getActivity().getTheme());
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load is paused
        // and cleared along with the fragment.
        Glide.with(this)
                .load(imageUrl)
                .apply(RequestOptions.placeholderOf(placeholder))
                .into(mUserPhoto);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_additional_photo;
    }
}
