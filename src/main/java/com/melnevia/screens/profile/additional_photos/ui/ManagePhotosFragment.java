/*
 * Shows the user's additional photos in a three-column grid with a count text and a back button.
 * The list comes from the arguments in onCreate. setupGrid writes the photos' source ids back into
 * the arguments, hands the list to the presenter for the count, and feeds it to a
 * ManagedPhotosController whose adapter backs the grid. Through the PhotoListView callbacks,
 * highlightPhoto opens LargePhotoFragment, openPhotoPicker opens SocialPhotosTabFragment with the
 * id list, and confirmDeletePhoto posts the delete event after confirmation. removePhoto refreshes
 * the ids, grid and count together, while removePhoto2 only edits the list.
 */
package com.melnevia.screens.profile.additional_photos.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.FluentIterable;
import com.melnevia.R;
import com.melnevia.dialog.common.InfoDialog;
import com.melnevia.event.MessageEvent;
import com.melnevia.instagram.photos.PhotoListContract;
import com.melnevia.instagram.photos.model.Photo;
import com.melnevia.instagram.photos.presenter.PhotoListPresenterImpl;
import com.melnevia.screens.base.BaseActivity;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.profile.additional_photos.ui.controller.ManagedPhotosController;
import com.melnevia.screens.profile.social.ui.SocialPhotosTabFragment;
import com.melnevia.view.MelneviaProgress;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ManagePhotosFragment extends ButterKnifeFragment implements PhotoListContract.PhotoListView {

    /**
     * Public because LargePhotoFragment stores and reads the same id list under this key.
     */
    public static final String AVAILABLE_PHOTO_IDS_KEY = "available_photo_ids";
    /**
     * LargePhotoFragment.removePhoto looks this fragment up by this tag.
     */
    public static final String TAG = "ManagePhotosFragment";

    private static final String ADDITIONAL_PHOTOS_KEY = "additional_photos";
    private static final int SPAN_COUNT = 3;
    /**
     * Used only in highlightPhoto to shift the photo number by one when the id list has exactly
     * this many entries.
     */
    private static final int MAX_PHOTOS = 15;

    /**
     * Changed in place by both remove methods. setupGrid and removePhoto pass this same list to
     * the controller and the presenter.
     */
    private List<Photo> photos;
    private ManagedPhotosController photosController;
    private PhotoListContract.PhotoListPresenter presenter;

    @BindView(R.id.manage_photos_count_text)
    TextView mCountText;
    @BindView(R.id.manage_photos_grid)
    RecyclerView mManagePhotosGrid;
    @BindView(R.id.progress_bar)
    MelneviaProgress mProgressBar;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_manage_photos;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new PhotoListPresenterImpl(this);

        // The argument must hold the list of Photo written by newInstance.
        photos = (List<Photo>) getArguments().getSerializable(ADDITIONAL_PHOTOS_KEY);
    }

    @Override
    public void onDestroyView() {
        presenter.dispose();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        presenter.unregister();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.register();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupGrid();
    }

    @OnClick(R.id.manage_photos_back_btn)
    void onBackClicked() {
        getFragmentManager()
                .popBackStack();
    }

    private void setupGrid() {
        // The ids are refreshed before anything else reads them, so later screens see ids that
        // match the current list.
        updateAvailablePhotoIds();

        presenter.showPhotos(photos);

        // SPAN_COUNT gives three columns.
        mManagePhotosGrid.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));

        photosController = new ManagedPhotosController();
        photosController.setData(photos);
        mManagePhotosGrid.setAdapter(photosController.getAdapter());
    }

    @Override
    public void showPhotosCount(String photosCount) {
        // Skipped when the fragment is not attached, since mCountText may not be usable then.
        if (!isAdded()) {
            return;
        }
        mCountText.setText(photosCount);
    }

    @Override
    public void highlightPhoto(Photo photo, int position) {
        // This list is the one most recently written by updateAvailablePhotoIds.
        ArrayList<String> availablePhotoIds = getArguments().getStringArrayList(AVAILABLE_PHOTO_IDS_KEY);
        ((BaseActivity) getActivity())
                .replaceFragment(
                        com.melnevia.screens.profile.additional_photos.ui.LargePhotoFragment.newInstance(
                                photo, availablePhotoIds
                                , availablePhotoIds.size() == MAX_PHOTOS ? position + 1 : position
                                , availablePhotoIds.size()
                        )
                        , true, R.id.fragment_container, null);
    }

    @Override
    public void setActive(boolean active) {
        // The views may already be unbound here
        if (mProgressBar != null) {
            mProgressBar.setVisibility(active ? View.VISIBLE : View.GONE);
        }
    }

    /*
     * Public methods
     */

    public static ManagePhotosFragment newInstance(ArrayList<Photo> photos) {
        Bundle args = new Bundle();
        ManagePhotosFragment fragment = new ManagePhotosFragment();
        args.putSerializable(ADDITIONAL_PHOTOS_KEY, photos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void removePhoto(Photo photo) {
        // List.remove uses Photo.equals and drops only the first match. If the photo is absent,
        // nothing changes. The ids are recomputed before the grid and the count are refreshed.
        photos.remove(photo);
        updateAvailablePhotoIds();
        photosController.setData(photos);
        presenter.showPhotos(photos);
    }

    /**
     * Removes the photo from the backing list only.
     *
     * @param photo to remove
     */
    public void removePhoto2(Photo photo) {
        // The id list in the arguments is not recomputed here, so it still holds the removed
        // photo's source id until updateAvailablePhotoIds runs again.
        photos.remove(photo);
    }

    @Override
    public void openPhotoPicker() {
        ((BaseActivity) getActivity())
                .replaceFragment(
                        SocialPhotosTabFragment.newInstance(getArguments().getStringArrayList(AVAILABLE_PHOTO_IDS_KEY))
                        , true
                        , R.id.fragment_container
                        , null
                );
    }

    @Override
    public void confirmDeletePhoto(Photo photo) {
        InfoDialog.newInstanceWithActions(
                getString(R.string.social_title_photo_delete),
                getString(R.string.social_description_photo_delete),
                getString(R.string.social_photo_delete),
                getString(R.string.nevermind)
        )
                .setActionListener(() -> {
                    // This posts the same event type with the photo as LargePhotoFragment does, so
                    // both screens raise the delete the same way.
                    EventBus.getDefault()
                            .post(new MessageEvent.ChatRoomEvent(photo));
                })
                .show(getFragmentManager(), null);
    }

    /*
     * Private methods
     */

    private void updateAvailablePhotoIds() {
        // The transform keeps the list order. The result is copied into an ArrayList because
        // putStringArrayList takes that type.
        ArrayList<String> availablePhotoIds =
                new ArrayList<>(FluentIterable.from(photos)
                        .transform(Photo::getSourceId)
                        .toList());
        // The ids are written into the arguments bundle, where highlightPhoto and openPhotoPicker
        // read them back.
        getArguments().putStringArrayList(AVAILABLE_PHOTO_IDS_KEY, availablePhotoIds);
    }
}
