/*
 * Renders one searched user as a card inside the swipe stack and reacts to the swipe and tap
 * events the fragment passes on. bindUser stores the user, loads the main photo once the current
 * profile is fetched, fills the three secondary photo slots and shortens the name and greeting.
 * Swipe progress fades in the star or skip overlay by direction, and swipe end hides both. A tap
 * on the photo frame or the profile button posts a session start event. While attached to a
 * window, the card listens for a SessionIdEvent with the same user id and then opens the profile
 * with shared-element transitions.
 */
package com.melnevia.screens.search.view.card;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.data.ProfileManager;
import com.melnevia.event.SessionEvent;
import com.melnevia.model.Gender;
import com.melnevia.network.api_model.search.response.SearchedUser;
import com.melnevia.screens.userprofile.ui.UserProfileActivity;

import java.util.ArrayList;
import java.util.List;

import link.fls.swipestack.SwipeStack;
import link.fls.swipestack.SwipeHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;

public class SearchUserCardView extends CardView implements SwipeStack.SwipeProgressListener, SwipeHelper.OnTapListener {

    /**
     * Overlay alpha is progress times this value: progress 0.1 gives 0.5 and 0.2 gives 1.0.
     */
    private static final float ALPHA_SCALE = 5.0F;

    @BindView(R.id.search_user_card_photo_frame)
    ViewGroup mPhotoFrame;
    @BindView(R.id.search_user_card_photo)
    ImageView mUserPhoto;
    @BindView(R.id.search_user_card_name)
    TextView mUserName;
    @BindView(R.id.search_user_card_description)
    TextView mUserDescription;
    @BindView(R.id.skip_container)
    FrameLayout mSkipContainer;
    @BindView(R.id.star_container)
    FrameLayout mStarContainer;
    /**
     * Its size sets how many slots loadSecondaryPhotos fills.
     */
    @BindViews({R.id.search_user_back_photo_1, R.id.search_user_back_photo_2,
            R.id.search_user_back_photo_3})
    List<ImageView> mSecondaryPhotos;

    @BindColor(R.color.white_four)
    int mWhiteColor;
    @BindDimen(R.dimen.search_card_corner_elevation)
    int mElevation;
    @BindDimen(R.dimen.search_card_corner_radius)
    int mRadius;

    @BindString(R.string.transition_profile_photo)
    String mProfilePhotoTransition;
    @BindString(R.string.transition_profile_name)
    String mProfileNameTransition;
    @BindString(R.string.transition_profile_greeting)
    String mProfileGreetingTransition;
    @BindString(R.string.transition_profile_back_button)
    String mMockBackButtonTransition;
    @BindString(R.string.transition_profile_star_button)
    String mStarButtonTransition;
    @BindString(R.string.transition_profile_chat_button)
    String mChatButtonTransition;

    private SearchedUser mUser;
    /**
     * True once the skip overlay has started showing in this swipe; hideSkipIndicator resets it.
     */
    private boolean mSkipFaded;

    /**
     * Counterpart of mSkipFaded for the star overlay, letting onSwipeProgress hide the opposite
     * overlay only once per change of direction.
     */
    private boolean mStarFaded;

    /**
     * Built in init and applied to the main photo only.
     */
    private MultiTransformation<Bitmap> mTransformation;

    public SearchUserCardView(Context context) {
        super(context);
        init();
    }

    public SearchUserCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchUserCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Slot i gets the i-th URL when the user has one; otherwise an empty URL is loaded. With 2
     * URLs, slots 0 and 1 get photos and slot 2 gets the grey color rather than keeping an earlier
     * image.
     */
    private void loadSecondaryPhotos() {
        int count = mSecondaryPhotos.size();
        List<String> profilePhotoUrls = mUser.getProfilePhotoUrls();
        for (int i = 0; i < count; i++) {
            if (profilePhotoUrls != null && i <= profilePhotoUrls.size() - 1) {
                loadPhoto(profilePhotoUrls.get(i), mSecondaryPhotos.get(i));
            } else {
                loadPhoto("", mSecondaryPhotos.get(i));
            }
        }
    }

    /**
     * Binding comes before the styling below because mRadius and mElevation are only set by it;
     * elevation is applied on Lollipop and later only.
     */
    private void init() {
        inflate(getContext(), R.layout.item_search_user_card, this);
        ButterKnife.bind(this);

        setRadius(mRadius);
        setPreventCornerOverlap(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(mElevation);
        }
        // MultiTransformation applies these in list order, so RoundedCorners runs after CenterCrop.
        List transformations = new ArrayList<>();
        transformations.add(new CenterCrop());
        transformations.add(new RoundedCorners(mRadius));
        mTransformation = new MultiTransformation<>(transformations);
    }

    /**
     * The male placeholder is chosen when the current profile seeks Gender.MAN, the female one
     * otherwise. mUser is read when the fetch completes, so a later bindUser call changes which
     * URL is loaded.
     */
    private void loadMainPhoto(PhrendUser profile) {
        VectorDrawableCompat placeholder = VectorDrawableCompat.create(getContext().getResources(),
                profile.getSeekingGender() == Gender.MAN ? R.drawable.ic_placeholder_user_male : R.drawable.ic_placeholder_user_female,
                getContext().getTheme());
        Glide.with(getContext())
                .load(mUser.getMainProfilePhotoUrl())
                .apply(RequestOptions
                        .diskCacheStrategyOf(DiskCacheStrategy.ALL)
                        .placeholder(placeholder)
                        .transform(mTransformation)
                        .error(placeholder)
                        .priority(Priority.HIGH)
                )
                .into(mUserPhoto);
    }

    /**
     * Secondary photos get no transformation, a grey placeholder and error color, and lower
     * priority than the main photo.
     */
    private void loadPhoto(String url, ImageView imageView) {
        Glide.with(getContext())
                .load(url)
                .apply(RequestOptions
                        .diskCacheStrategyOf(DiskCacheStrategy.ALL)
                        .placeholder(R.color.average_grey)
                        .error(R.color.average_grey)
                        .priority(Priority.LOW)
                )
                .into(imageView);
    }

    @OnClick(R.id.search_user_card_profile_btn)
    void onProfileClicked() {
        EventBus.getDefault().post(new SessionEvent.SessionStartEvent(mUser.getId()));
    }

    /**
     * Resetting the flag lets the next swipe toward skip run the opposite-overlay check again.
     */
    private void hideSkipIndicator() {
        mSkipContainer.setAlpha(0.0F);
        mSkipFaded = false;
    }

    private void hideStarIndicator() {
        mStarContainer.setAlpha(0.0F);
        mStarFaded = false;
    }

    @Override
    public void onSwipeStart(int position) {
        Timber.i("onSwipeStart: pos %s", position);
    }

    @Override
    public void onSwipeProgress(int position, float progress) {
        if (progress > 0.0F) {
            mStarContainer.setAlpha(progress * ALPHA_SCALE);
            if (mStarFaded) {
                return;
            }
            mStarFaded = true;

            if (mSkipFaded) {
                hideSkipIndicator();
            }
        } else if (progress < 0.0F) {
            mSkipContainer.setAlpha(Math.abs(progress) * ALPHA_SCALE);
            if (mSkipFaded) {
                return;
            }
            mSkipFaded = true;

            if (mStarFaded) {
                hideStarIndicator();
            }
        }
    }

    public void bindUser(@NonNull final SearchedUser user) {
        // mUser is set first because loadMainPhoto and loadSecondaryPhotos both read it; a failed
        // profile fetch only prints its stack trace.
        mUser = user;
        ProfileManager.getInstance()
                .fetchCurrentUser()
                .subscribe(this::loadMainPhoto, Throwable::printStackTrace);
        loadSecondaryPhotos();

        // Long names and greetings are cut and end with an ellipsis
        String fullName = getContext().getString(R.string.search_browse_user_name_and_age, user.getName(), user.getAge());
        // Example: a 20-character name becomes its first 16 characters plus the ellipsis.
        // Greetings are cut at 30, and an empty or null greeting is set unchanged.
        if (!TextUtils.isEmpty(fullName) && fullName.length() > 16) {
            fullName = fullName.substring(0, 16) + "\u2026";
        }
        mUserName.setText(fullName);
        String greeting = user.getGreeting();
        if (!TextUtils.isEmpty(greeting) && greeting.length() > 30) {
            greeting = greeting.substring(0, 30) + "\u2026";
        }
        mUserDescription.setText(greeting);
    }

    @Override
    public void onTap(float x, float y) {
        Rect rect = new Rect();
        mPhotoFrame.getHitRect(rect);
        if (rect.contains((int) x, (int) y)) {
            onProfileClicked();
        }
    }

    @Override
    public void onSwipeEnd(int position) {
        hideSkipIndicator();
        hideStarIndicator();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with onDetachedFromWindow, so only cards currently in a window
        // receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenUserProfileWithTransitionEvent(final SessionEvent.SessionIdEvent event) {
        if (event.getSessionId() != mUser.getId()) {
            return;
        }

        Activity activity = ((Activity) getContext());

        // Photo, name and greeting come from this card; the back and star views are looked up in
        // the hosting activity.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                new Pair<>(mUserPhoto, mProfilePhotoTransition),
                new Pair<>(mUserName, mProfileNameTransition),
                new Pair<>(mUserDescription, mProfileGreetingTransition),
                new Pair<>(activity.findViewById(R.id.mock_back_button_view), mMockBackButtonTransition),
                new Pair<>(activity.findViewById(R.id.mock_star_button_view), mStarButtonTransition)
        );

        UserProfileActivity.start(getContext(), mUser.getId(), mUser.getSlug(), mUser, options.toBundle());
    }
}
