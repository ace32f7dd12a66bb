/*
 * Implements all five Transition.TransitionListener callbacks as no-ops, so a listener can be
 * written by overriding only the events it reacts to, such as the end of a transition.
 */
package com.melnevia.util.transition;

import android.transition.Transition;

/**
 * Every callback does nothing; subclasses override the ones they need.
 */
public abstract class TransitionListenerAdapter implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
