/*
 * Builds each shared custom view directly, using an AppTheme-wrapped context and Robolectric
 * attribute sets, then drives it through its public methods. It reads package-visible child fields
 * such as mText, mCounter and mErrorText to check the state rules. These cover checked drawable
 * state, the order of expand and collapse callbacks, styleable attributes, a selection limit,
 * animation tied to visibility, a colour per password level and a dollar-prefixed amount field.
 */
package com.melnevia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.util.Pair;

import com.melnevia.R;
import com.melnevia.util.password.PasswordStrength;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pl.droidsonroids.gif.GifDrawable;

/** State rules of the shared custom views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomViewsTest {

    /**
     * Wrapping in AppTheme gives the views the app's theme attributes, whatever theme the plain
     * Application context carries.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void checkableViewAddsCheckedStateOnlyWhileChecked() {
        CheckableImageView view = new CheckableImageView(context, null);
        // Toggling from the initial unchecked state checks the view, so state_checked must appear
        // among the drawable states.
        view.toggle();
        assertTrue(hasCheckedState(view.getDrawableState()));
        view.setChecked(false);
        assertFalse(hasCheckedState(view.getDrawableState()));
    }

    @Test
    public void expandableHeaderStartsFromItsAttributesAndReportsClicksBeforeTheChange() {
        // headerExpanded set to true makes the header start expanded, and headerText fills mText.
        ExpandableHeaderView header = new ExpandableHeaderView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.headerExpanded, "true").addAttribute(R.attr.headerText, "Languages").build());
        assertTrue(header.isExpanded());
        assertEquals("Languages", header.mText.getText().toString());

        List<String> calls = new ArrayList<>();
        // Both listeners record isExpanded at call time. "collapse true true" shows the collapse
        // listener runs with byClick true while the header is still expanded, and "expand true
        // false" shows the same order for expanding.
        header.setOnCollapseListener(byClick -> calls.add("collapse " + byClick + " " + header.isExpanded()));
        header.setOnExpandListener((view, byClick) -> calls.add("expand " + byClick + " " + header.isExpanded()));
        header.toggle();
        header.toggle();
        assertEquals(Arrays.asList("collapse true true", "expand true false"), calls);

        // A zero count hides the counter instead of showing 0.
        header.setCounter(0);
        assertEquals(View.GONE, header.mCounter.getVisibility());
        header.setCounter(3);
        assertEquals("3", header.mCounter.getText().toString());
    }

    @Test
    public void labeledCheckBoxTakesIdAndLabelFromItsStyleableIndices() {
        LabeledCheckBox box = new LabeledCheckBox(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lcbCheckBoxId, "@id/label").addAttribute(R.attr.lcbLabel, "Smoker").build());
        assertEquals(R.id.label, box.mCheckBox.getId());
        assertEquals("Smoker", box.mLabel.getText().toString());
        assertFalse(box.isBoxChecked());
    }

    @Test
    public void multiSelectionRefusesChecksPastTheLimitButAlwaysAllowsUnchecking() {
        MultiSelectionView view = new MultiSelectionView(context);
        // With a limit of 1, the second click below is refused.
        view.setMaxSelections(1);
        view.setItems(Arrays.asList(new Pair<>(11, "English"), new Pair<>(12, "French")));
        // Each pair becomes one CheckedMarkView in mItemContainer, in list order.
        CheckedMarkView first = (CheckedMarkView) view.mItemContainer.getChildAt(0);
        CheckedMarkView second = (CheckedMarkView) view.mItemContainer.getChildAt(1);

        first.performClick();
        second.performClick();
        // getSelected holds positions, so it contains 0 rather than the pair key 11.
        assertEquals(Arrays.asList(0), new ArrayList<>(view.getSelected()));
        assertFalse(second.isChecked());
        assertEquals(context.getString(R.string.you_reached_limit), view.mErrorText.getText().toString());

        // Unchecking is allowed even at the limit, and it also hides the error text.
        first.performClick();
        assertTrue(view.getSelected().isEmpty());
        assertEquals(View.GONE, view.mErrorText.getVisibility());
    }

    @Test
    public void progressAnimatesOnlyWhileVisible() {
        MelneviaProgress progress = new MelneviaProgress(context);
        GifDrawable gif = (GifDrawable) progress.getDrawable();
        // Hiding stops the GIF animation and showing it again restarts it.
        progress.setVisibility(View.GONE);
        assertFalse(gif.isRunning());
        progress.setVisibility(View.VISIBLE);
        assertTrue(gif.isRunning());
    }

    @Test
    public void passwordLabelShowsEachLevelInItsOwnColour() {
        PasswordStrengthLabel label = new PasswordStrengthLabel(context, null);
        // The two ends of the scale are enough to show that the label follows both the message and
        // the colour.
        for (PasswordStrength.Level level : new PasswordStrength.Level[]{PasswordStrength.Level.TOO_SHORT, PasswordStrength.Level.VERY_STRONG}) {
            PasswordStrength strength = new PasswordStrength(context, level);
            label.setStrength(strength);
            assertEquals(strength.getMessage(), label.mValueTextView.getText().toString());
            assertEquals(strength.getColor(), label.mValueTextView.getCurrentTextColor());
        }
    }

    @Test
    public void promotionFieldKeepsAmountsAsDollarsWithinTheMaxLength() {
        PromotionEditText field = new PromotionEditText(context, null);
        // A bare number gains a $ prefix, and a lone $ is cleared to empty. Input past the maximum
        // length is cut, so $12345678 becomes $123456, seven characters in all.
        field.setText("5");
        assertEquals("$5", field.getText().toString());
        field.setText("$");
        assertEquals("", field.getText().toString());
        field.setText("$12345678");
        assertEquals("$123456", field.getText().toString());
    }

    /**
     * Scans the whole array, since drawable states arrive as attribute ids in no fixed position.
     */
    private static boolean hasCheckedState(int[] states) {
        for (int state : states) {
            if (state == android.R.attr.state_checked) return true;
        }
        return false;
    }
}
