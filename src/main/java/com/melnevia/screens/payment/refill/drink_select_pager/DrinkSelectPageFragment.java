/*
 * Base class for the drink pages in the pager. Each page reads its position from its arguments and
 * fetches the amount listener from the parent pager fragment in onCreate. It can be switched
 * between selected and unselected, which runs the TransitionDrawable backgrounds of its title and
 * optional bottom text forward or backward. When a page becomes selected it reports its drink
 * amount to the listener. onViewCreated matches the initial state to the pager's current item
 * without animation, and subclasses supply the amount through getDrinkAmount.
 */
package com.melnevia.screens.payment.refill.drink_select_pager;

import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.melnevia.R;
import com.melnevia.screens.base.ButterKnifeFragment;
import com.melnevia.screens.payment.refill.RefillFragment;

public abstract class DrinkSelectPageFragment extends ButterKnifeFragment {
    public static final String ARG_POSITION_KEY = "ARG_POSITION";

    private static final int ANIMATION_DURATION_MS = 300;

    protected RefillFragment.AmountChangeListener selectionListener;

    @Nullable
    @BindView(R.id.text_bottom)
    protected TextView bottomTextView;
    @BindView(R.id.text_title)
    TextView titleTextView;

    private int position;
    /**
     * Starts false, so a first call with false changes nothing and the backgrounds stay at their
     * first layer.
     */
    private boolean selected = false;

    protected static Bundle createArguments(int position) {
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION_KEY, position);
        return args;
    }

    private void applySelectedState(boolean shouldSelect, int animationDuration) {
        // Skipping an unchanged state keeps a transition from being reversed when it never
        // started. It also keeps a selected page from sending the same amount twice.
        if (this.selected == shouldSelect) {
            return;
        }
        this.selected = shouldSelect;
        animateBackground(titleTextView, shouldSelect, animationDuration);
        animateBackground(bottomTextView, shouldSelect, animationDuration);
        if (shouldSelect) {
            // Only selection reports an amount; deselecting a page sends nothing, so the listener
            // always holds the amount of the most recently selected page.
            selectionListener.onAmountChanged(getDrinkAmount());
        }
    }

    private void animateBackground(@Nullable View view, boolean selected, int animationDuration) {
        if (view == null) {
            return;
        }
        // The background must be a TransitionDrawable in the page layout, or this cast throws
        // ClassCastException.
        TransitionDrawable textTransition = (TransitionDrawable) view.getBackground();
        if (selected) {
            textTransition.startTransition(animationDuration);
        } else {
            textTransition.reverseTransition(animationDuration);
        }
    }

    protected abstract int getDrinkAmount();

    public int getPosition() {
        return position;
    }

    public void setSelected(boolean shouldSelect) {
        applySelectedState(shouldSelect, ANIMATION_DURATION_MS);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_POSITION_KEY);
        }
        if (getParentFragment() != null) {
            // The parent must be a DrinkSelectPagerFragment, or this cast throws. The pager adds
            // its pages in its onViewCreated, after its own onCreate has set the listener.
            selectionListener = ((DrinkSelectPagerFragment) getParentFragment())
                    .getSelectionListener();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof DrinkSelectPagerFragment) {
            // A zero duration makes the background jump straight to its state. Example: the pager
            // starts at item 1, so page 1 comes up highlighted and reports its amount, while pages
            // 0, 2 and 3 stay unchanged.
            applySelectedState(position == ((DrinkSelectPagerFragment) parentFragment).getCurrentItem(),
                    0);
        }
    }
}
