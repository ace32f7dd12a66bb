/*
 * Shows one photo enlarged with an "n of m" caption and offers delete, add and back buttons. The
 * photo, its number, the total count and the list of available photo ids come from the arguments
 * that newInstance writes. Delete asks for confirmation and then posts an event carrying the photo
 * on the default EventBus. removePhoto, the PhotoDeleteView callback, removes the photo from the
 * list of the ManagePhotosFragment found by its TAG and leaves the screen if this fragment is
 * resumed. Add leaves this screen and opens SocialPhotosTabFragment with the same id list.
 */
package com.melnevia.screens.profile.additional_photos.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.event.MessageEvent;
import com.melnevia.instagram.photos.PhotoDeleteContract;
import com.melnevia.instagram.photos.model.Photo;
import com.melnevia.instagram.photos.presenter.DeletePhotoPresenterImpl;
import com.melnevia.screens.base.BaseActivity;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.profile.social.ui.SocialPhotosTabFragment;
import com.melnevia.view.MelneviaProgress;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class LargePhotoFragment extends ButterKnifeFragment implements PhotoDeleteContract.PhotoDeleteView {

    private static final String PHOTO_KEY = "photo";
    private static final String PHOTO_NUMBER_KEY = "photo_number";
    private static final String PHOTOS_QUANTITY_KEY = "photos_quantity";

    /**
     * Created in onCreate. It is registered only between onResume and onPause and disposed in
     * onDestroyView.
     */
    private PhotoDeleteContract.PhotoDeletePresenter presenter;
    /**
     * Read from the arguments in onCreate. onViewCreated, and later the delete event, use it.
     */
    private Photo photo;
    /**
     * The binding class fills this in whole pixels. It is the corner radius given to
     * RoundedCorners.
     */
    @BindDimen(R.dimen.user_image_rounded_radius)
    int mRoundedCornerSize;
    @BindView(R.id.manage_photo_large_text)
    TextView mCountText;
    @BindView(R.id.manage_photo_large_image)
    ImageView mImage;
    @BindView(R.id.progress_bar)
    MelneviaProgress mProgressBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments from newInstance. Without them getArguments() returns null and this
        // line throws.
        photo = (Photo) getArguments().getSerializable(PHOTO_KEY);

        presenter = new DeletePhotoPresenterImpl(this);
    }

    @Override
    public void onDestroyView() {
        // Disposed before super.onDestroyView, while the views are still bound.
        presenter.dispose();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause, mirroring register, which runs after super.onResume.
        presenter.unregister();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.register();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_large_additional_image;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getInt returns 0 for a missing key, so a fragment built without these keys shows "0 of
        // 0".
        int photoNumber = getArguments().getInt(PHOTO_NUMBER_KEY);
        int photosQuantity = getArguments().getInt(PHOTOS_QUANTITY_KEY);

        // The number and the quantity fill the string's two format arguments in that order. For
        // example, 2 and 5 produce the string's form of "2 of 5".
        mCountText.setText(getString(R.string.social_photo_of_count, photoNumber, photosQuantity));

        // The MultiTransformation applies CenterCrop first and then rounds the corners by
        // mRoundedCornerSize pixels.
        Glide.with(getContext())
                .load(photo.getUrl())
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(mRoundedCornerSize))).placeholder(R.drawable.no_photos_graphic).error(R.drawable.no_photos_graphic))
                .into(mImage);
    }

    @OnClick(R.id.manage_photo_large_delete_btn)
    void onDeleteClicked() {
        // The dialog is shown with a null tag. The lambda given to setActionListener is what posts
        // the delete event.
        InfoDialog.newInstanceWithActions(
                getString(R.string.social_title_photo_delete),
                getString(R.string.social_description_photo_delete),
                getString(R.string.social_photo_delete),
                getString(R.string.nevermind)
        )
                .setActionListener(() -> postDeletePhotoEvent())
                .show(getFragmentManager(), null);
    }

    private void postDeletePhotoEvent() {
        // The event carries only the photo. Any subscriber registered for
        // MessageEvent.ChatRoomEvent on the default bus receives it.
        EventBus.getDefault()
                .post(new MessageEvent.ChatRoomEvent(photo));
    }

    @OnClick(R.id.manage_photo_large_add_btn)
    void onAddClicked() {
        // This fragment is popped before the picker replaces the container content.
        getFragmentManager()
                .popBackStack();
        // Re-add the new fragment
        ((BaseActivity) getActivity())
                .replaceFragment(
                        SocialPhotosTabFragment.newInstance(getArguments().getStringArrayList(ManagePhotosFragment.AVAILABLE_PHOTO_IDS_KEY))
                        , true
                        , R.id.fragment_container
                        , null
                );
    }

    @OnClick(R.id.manage_photos_back_btn)
    void onBackClicked() {
        getFragmentManager()
                .popBackStack();
    }

    @Override
    public void setActive(boolean active) {
        mProgressBar.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void removePhoto(Photo photo) {
        // The lookup is by TAG. If no fragment is found, only the pop below can happen.
        ManagePhotosFragment managePhotosFragment = (ManagePhotosFragment) getFragmentManager()
                .findFragmentByTag(ManagePhotosFragment.TAG);
        if (managePhotosFragment != null) {
            // Only the other fragment's list changes here. Its grid data, id list and count are
            // left as they were.
            managePhotosFragment.removePhoto2(photo);
        }
        // popBackStack() is only called while this fragment is resumed.
        if (isResumed()) {
            getFragmentManager()
                    .popBackStack();
        }
    }

    /*
     * Public methods
     */

    public static LargePhotoFragment newInstance(Photo photo
            , ArrayList<String> availablePhotoIds
            , int photoNumber
            , int photosQuantity) {
        // Each value is stored under the key that onCreate or onViewCreated reads back.
        Bundle args = new Bundle();
        args.putSerializable(PHOTO_KEY, photo);
        // The same key that ManagePhotosFragment uses is reused, so onAddClicked can read the list
        // under that name.
        args.putStringArrayList(ManagePhotosFragment.AVAILABLE_PHOTO_IDS_KEY, availablePhotoIds);
        args.putInt(PHOTO_NUMBER_KEY, photoNumber);
        args.putInt(PHOTOS_QUANTITY_KEY, photosQuantity);

        LargePhotoFragment fragment = new LargePhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
