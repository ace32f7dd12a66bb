/*
 * Confirms a sent gift. The arguments carry the recipient and the gift, and once the view exists
 * the title, total price, recipient avatar and gift picture are filled from them. The gift picture
 * and its background are chosen by the gift's type code, which uses the same values that
 * GiftListFragment passes when it builds each Gift.
 */
package com.melnevia.screens.payment.gift;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.screens.base.ButterKnifeFragment;

/**
 * SendGiftConfirmationFragment shows describes what kind of gift has been sent.
 */
public class SendGiftConfirmationFragment extends ButterKnifeFragment {

    private static final String GIFT_ARG_KEY = "ARG_GIFT";
    private static final String USER_ARG_KEY = "ARG_USER";

    @BindView(R.id.gift_image)
    ImageView mGiftImageView;

    @BindView(R.id.gift_user_pic)
    ImageView mGiftUserImageView;

    @BindView(R.id.send_gift_title)
    TextView mGiftTitleTextView;

    @BindView(R.id.gift_total_price)
    TextView mGiftTotalPriceTextView;

    /**
     * Creates new instance of fragment.
     * @return new fragment instance.
     */
    public static SendGiftConfirmationFragment newInstance(final PhrendUser user, final Gift gift) {
        final SendGiftConfirmationFragment fragment = new SendGiftConfirmationFragment();
        final Bundle args = new Bundle();
        // Both values are stored as Serializable arguments; either may be null, which
        // bindGiftDetails tolerates.
        args.putSerializable(GIFT_ARG_KEY, gift);
        args.putSerializable(USER_ARG_KEY, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_send_gift_confirmation;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Gift gift = (Gift) getArguments().getSerializable(GIFT_ARG_KEY);
        final PhrendUser user = (PhrendUser) getArguments().getSerializable(USER_ARG_KEY);
        // This runs in onViewCreated so that the bound views exist before text and images are set.
        bindGiftDetails(gift, user);
    }

    private void bindGiftDetails(final Gift gift, final PhrendUser user) {

        // If either argument is missing, nothing is bound and the layout keeps its default
        // content.
        if (user == null || gift == null) {
            return;
        }

        mGiftTitleTextView.setText(getString(R.string.send_gift_confirmation_pattern, gift.getName(), user.getName()));
        mGiftTotalPriceTextView.setText(getString(R.string.gift_total_price_pattern, gift.getPriceFormatted()));

        // Glide loads the avatar asynchronously, circle-crops it and uses normal priority; the
        // request is tied to the activity's lifecycle.
        Glide.with(getActivity())
                .load(user.getIconPath())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).priority(Priority.NORMAL))
                .into(mGiftUserImageView);
        // Each case sets an image and a matching gradient background; for example, type 2, which
        // GiftListFragment builds for the single rose, shows the rose image.
        switch (gift.getGiftType()) {
            case 2:
                mGiftImageView.setImageResource(R.drawable.img_rose);
                mGiftImageView.setBackgroundResource(R.drawable.gift_single_rose_radial_gradient);
                break;
            case 4:
                mGiftImageView.setImageResource(R.drawable.img_candies);
                mGiftImageView.setBackgroundResource(R.drawable.gift_chocolate_radial_gradient);
                break;
            case 1:
                mGiftImageView.setImageResource(R.drawable.img_baloons);
                mGiftImageView.setBackgroundResource(R.drawable.gift_baloons_radial_gradient);
                break;
            case 0:
                mGiftImageView.setImageResource(R.drawable.img_flowers);
                mGiftImageView.setBackgroundResource(R.drawable.gift_dozen_roses_radial_gradient);
                break;
            case 3:
                mGiftImageView.setImageResource(R.drawable.img_shampaine);
                mGiftImageView.setBackgroundResource(R.drawable.gift_shampagne_radial_gradient);
                break;
            // An unknown type leaves the gift image and background as the layout defines them.
            default:
                //do nothing
                break;
        }
    }
}
