/*
 * Holds custom animation interpolators; the one here starts at 0 and settles at 1.
 */
package com.melnevia.util;

import android.view.animation.Interpolator;

public final class Interpolators {

    private Interpolators() {
    }

    /**
     * Overshoots and settles at 1 like a spring: 1 - e^(-t / damping) * cos(stiffness * t). A
     * smaller damping settles sooner; a larger stiffness swings more often.
     */
    public static class DampedCosineInterpolator implements Interpolator {

        private final double damping;
        private final int stiffness;

        public DampedCosineInterpolator(double damping, int stiffness) {
            this.damping = damping;
            this.stiffness = stiffness;
        }

        @Override
        public float getInterpolation(float time) {
            // Example: damping 0.3, stiffness 20 and time 0.2 give 1 - 0.513 * cos(4) = 1.336, an
            // overshoot; time 0 always gives 0.
            return (float) (1 - Math.exp(-time / damping) * Math.cos(stiffness * time));
        }
    }
}
