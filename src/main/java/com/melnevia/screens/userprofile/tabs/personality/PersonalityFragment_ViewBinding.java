/*
 * Binds PersonalityFragment to its layout: the five trait rows as CharacterLayout views, the
 * quiz-not-finished label, and the take-quiz block with its badge. It also sets a debounced click
 * on the take-quiz button that calls onTakeQuizClicked. unbind nulls the fields, removes that one
 * listener, and may run only once.
 */
package com.melnevia.screens.userprofile.tabs.personality;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevia.R;

public class PersonalityFragment_ViewBinding implements Unbinder {
    private PersonalityFragment target;

    /**
     * Kept only so unbind can remove the listener; the button itself has no field in the fragment.
     */
    private View takeQuizButton;

    @UiThread
    public PersonalityFragment_ViewBinding(final PersonalityFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another class throws here, with the quoted field name in the
        // message.
        target.mExtraversionLayout = Utils.findRequiredViewAsType(source, R.id.personality_character_extraversion, "field 'mExtraversionLayout'", CharacterLayout.class);
        target.mEmotionalLayout = Utils.findRequiredViewAsType(source, R.id.personality_character_emotional, "field 'mEmotionalLayout'", CharacterLayout.class);
        target.mOpennessLayout = Utils.findRequiredViewAsType(source, R.id.personality_character_openness, "field 'mOpennessLayout'", CharacterLayout.class);
        target.mAccommodationLayout = Utils.findRequiredViewAsType(source, R.id.personality_character_accommodation, "field 'mAccommodationLayout'", CharacterLayout.class);
        target.mConscientiousnessLayout = Utils.findRequiredViewAsType(source, R.id.personality_character_conscientiousness, "field 'mConscientiousnessLayout'", CharacterLayout.class);
        target.mEmptyLabel = Utils.findRequiredViewAsType(source, R.id.personality_character_quiz_not_finished, "field 'mEmptyLabel'", TextView.class);
        target.mTakeQuizBlock = Utils.findRequiredViewAsType(source, R.id.personality_take_quiz_block, "field 'mTakeQuizBlock'", ViewGroup.class);
        target.mTakeQuizLeftBadgeTextView = Utils.findRequiredViewAsType(source, R.id.take_quiz_character_image_left_badge, "field 'mTakeQuizLeftBadgeTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.personality_take_quiz_btn, "method 'onTakeQuizClicked'");
        takeQuizButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener holds target, so the fragment stays reachable from the
                // button until unbind clears the listener.
                target.onTakeQuizClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalityFragment target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExtraversionLayout = null;
        target.mEmotionalLayout = null;
        target.mOpennessLayout = null;
        target.mAccommodationLayout = null;
        target.mConscientiousnessLayout = null;
        target.mEmptyLabel = null;
        target.mTakeQuizBlock = null;
        target.mTakeQuizLeftBadgeTextView = null;

        // takeQuizButton is set in the constructor, so it is non-null whenever the null check
        // above has passed.
        takeQuizButton.setOnClickListener(null);
        takeQuizButton = null;
    }
}
