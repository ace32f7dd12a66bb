/*
 * A vertical list of checkable chips in a flexbox, with an error line below, that tracks which
 * chips are selected and caps how many may be. setItems inflates one CheckedMarkView per pair,
 * stores it in checkBoxes under its list position, wires a click handler and re-checks positions
 * already in selected. A click either shows the limit error or toggles the chip, updates the set,
 * hides the error and notifies the listener. setSelected only replaces the set, so it must come
 * before setItems for the chips to show it.
 */
package com.melnevia.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.melnevia.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import timber.log.Timber;

public class MultiSelectionView extends LinearLayout {

    @BindView(R.id.item_container) FlexboxLayout mItemContainer;
    @BindView(R.id.error) TextView mErrorText;
    /**
     * Maps list position to inflated chip. Filled by setItems and read by restoreSelection and
     * clearSelection.
     */
    private final SparseArray<CheckedTextView> checkBoxes = new SparseArray<>();
    /**
     * Positions of checked chips. getSelected returns this same set, so callers see later clicks,
     * and their edits change what the view holds.
     */
    private Set<Integer> selected = new HashSet<>();
    private OnSelectionChangedListener listener;
    /**
     * No cap until setMaxSelections is called.
     */
    private int maxSelections = Integer.MAX_VALUE;

    public MultiSelectionView(Context context) {
        super(context);
        init(context, null);
    }

    public MultiSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MultiSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MultiSelectionView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_multiselection, this);
        setOrientation(VERTICAL);
        ButterKnife.bind(this);

    }

    private void onItemClicked(int itemId, View view) {
        CheckedMarkView item = (CheckedMarkView) view;
        // Only checking a new chip is blocked at the limit; unchecking always goes through. With
        // maxSelections 2 and two chips chosen, a third click shows the error and leaves the chip
        // unchanged.
        if (!item.isChecked() && selected.size() >= maxSelections) {
            showLimitReached();
            return;
        }
        // CheckedMarkView.toggle flips the state and swaps the check-mark icon together.
        item.toggle();
        if (item.isChecked()) {
            selected.add(itemId);
        } else {
            selected.remove(itemId);
        }
        hideError();
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    private void attachClickListener(AppCompatCheckedTextView item, int itemId) {
        // Captures the list position rather than the view id, so selected holds positions.
        item.setOnClickListener((v) -> onItemClicked(itemId, v));

    }

    private void restoreSelection() {
        for (Integer selectedValue : selected) {
            // Precondition: each value in selected must be a position created by setItems;
            // otherwise get returns null and this call throws.
            checkBoxes.get(selectedValue).setChecked(true);
            // Sets the icon directly, because on CheckedMarkView only toggle adds the check mark,
            // not setChecked.
            checkBoxes.get(selectedValue).setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_check_mark_white), null, null,
                    null);
        }
    }

    public Set<Integer> getSelected() {
        return selected;
    }

    public void hideError() {
        mErrorText.setVisibility(GONE);
        mErrorText.setText("");
    }

    public void setItems(List<Pair<Integer, String>> items) {
        if (items == null) {
            Timber.w("Items are null");
            return;
        }
        // Chips are appended to the container, and positions start at 0 on each call.
        for (int i = 0; i < items.size(); i++) {
            CheckedMarkView item =
                    (CheckedMarkView) LayoutInflater.from(getContext()).inflate(R.layout.item_multiselect_picker, null);
            item.setId(items.get(i).first);
            item.setText(items.get(i).second);
            mItemContainer.addView(item);
            checkBoxes.put(i, item);
            attachClickListener(item, i);
        }
        restoreSelection();
    }

    public void setMaxSelections(int maxSelections) {
        this.maxSelections = maxSelections;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener onSelectionChangedListener) {
        this.listener = onSelectionChangedListener;
    }

    public void setSelected(Set<Integer> selected) {
        // Null becomes an empty set. The given set is kept as is, and the chips are not updated
        // here.
        this.selected = selected != null ? selected : new HashSet<>();
    }

    public void showLimitReached() {
        showError(getContext().getString(R.string.you_reached_limit));
    }

    public void showError(String text) {
        mErrorText.setText(text);
        mErrorText.setVisibility(VISIBLE);
    }

    public void clearSelection() {
        selected.clear();
        for (int i = 0; i < checkBoxes.size(); i++) {
            int key = checkBoxes.keyAt(i);
            CheckedTextView child = checkBoxes.get(key);
            // CheckedMarkView.toggle also removes the icon. The selection listener is not called
            // here.
            if (child.isChecked()) {
                child.toggle();
            }
        }
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }
}
