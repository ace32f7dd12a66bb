/*
 * Shows missed calls as rows with the caller's photo, name and call time, and reports row taps by
 * position. The constructor picks a vector placeholder from the current user's seeking gender.
 * onBindViewHolder loads each photo through Glide, center-cropped with rounded corners, and shows
 * that placeholder while loading and on error. Each view holder listens for clicks on its own row
 * and forwards the adapter position to the listener set through setOnItemClickListener.
 */
package com.melnevia.dialog.missed_calls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melnevia.R;
import com.melnevia.data.ProfileManager;
import com.melnevia.model.Gender;
import com.melnevia.chat.model.PhrendUser;
import com.melnevia.storage.realm.MissedCall;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MissedCallsAdapter extends RecyclerView.Adapter<MissedCallsAdapter.MissedCallViewHolder> {

    /**
     * Kept by reference, not copied.
     */
    private final List<MissedCall> calls;
    private final Context context;
    /**
     * Stays null when ProfileManager has no current user at construction.
     */
    private VectorDrawableCompat placeholder;
    private OnItemClickListener clickListener;

    /**
     * Twelve-hour clock with an AM/PM marker, in the default locale and time zone; for example, a
     * call at 21:05 shows as "09:05 PM" in an English locale.
     */
    private static final SimpleDateFormat timeFormat  = new SimpleDateFormat("hh:mm a");

    public MissedCallsAdapter(Context context, List<MissedCall> calls) {
        this.calls = calls;
        this.context = context;
        final PhrendUser currentUser = ProfileManager.getInstance().getCurrentUser();
        if (currentUser == null) return;
        final Gender userGender = currentUser.getSeekingGender();
        // A WOMAN seeking gender gets the female placeholder; every other value, null included,
        // gets the male one.
        placeholder = VectorDrawableCompat.create(context.getResources(),
                userGender == Gender.WOMAN ? R.drawable.ic_placeholder_user_female : R.drawable.ic_placeholder_user_male,
                context.getTheme());
    }

    @Override
    public int getItemCount() {
        return calls.size();
    }

    @Override
    public void onBindViewHolder(MissedCallViewHolder holder, int position) {
        final MissedCall missedCall = calls.get(position);
        Glide.with(context)
                .load(missedCall.getUserImageUrl())
                .apply((RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(holder.mRoundedCorners))).placeholder(placeholder)).error(placeholder))
                .into(holder.mPhrendImage);
        // The call time is held as epoch milliseconds and shown in the device's time zone.
        final Date callDate = new Date(missedCall.getCallTimeInMillis());
        holder.mPhrendName.setText(missedCall.getUserName());
        holder.mCallTime.setText(timeFormat.format(callDate));
    }

    @Override
    public MissedCallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent is passed for layout params but the view isn't attached, because RecyclerView
        // attaches rows itself.
        final View view = inflater.inflate(R.layout.item_missed_call, parent, false);

        return new MissedCallViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * An inner (non-static) class, so onClick reads the adapter's clickListener as it is at tap
     * time.
     */
    class MissedCallViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.missed_call_image)
        ImageView mPhrendImage;
        @BindView(R.id.missed_call_name)
        TextView mPhrendName;
        @BindView(R.id.missed_call_time)
        TextView mCallTime;
        @BindDimen(R.dimen.user_image_rounded_radius)
        int mRoundedCorners;

        public MissedCallViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView and @BindDimen fields, which onBindViewHolder relies on.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION comes back while the item is being removed or adapter updates are
            // pending, so such taps are dropped.
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // A tap before any listener is set does nothing.
            if (clickListener != null)
                clickListener.onItemClick(position);
        }
    }
}
