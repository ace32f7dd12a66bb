/*
 * A fixed-size progress indicator that plays an animated GIF from raw resources. init binds the
 * size dimension and loads the GIF, recording any load failure to Crashlytics. onMeasure ignores
 * the parent's specs and uses that size for both sides. setVisibility starts the animation when
 * the view becomes visible and stops it otherwise.
 */
package com.melnevia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnevia.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MelneviaProgress extends GifImageView {
    @BindDimen(R.dimen.progress_size) int mSize;

    public MelneviaProgress(Context context) {
        super(context);
        init();
    }

    public MelneviaProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MelneviaProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Binds mSize before onMeasure can run, since measuring reads it.
        ButterKnife.bind(this);
        try {
            setImageDrawable(new GifDrawable(getResources(), R.raw.loading_indicator));
        } catch (IOException ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sides always use the bound dimension, whatever the parent asks for.
        setMeasuredDimension(mSize, mSize);
    }

    // Runs the animation only while the view is visible
    @Override
    public void setVisibility(int visibility) {
        // When the drawable is not a GIF, visibility still changes but the case is reported
        // instead of animated.
        if (!(getDrawable() instanceof GifDrawable)) {
            super.setVisibility(visibility);
            FirebaseCrashlytics.getInstance()
                    .recordException(new IllegalStateException("Invalid drawable: " + getDrawable().getClass()));
            return;
        }
        GifDrawable drawable = (GifDrawable) getDrawable();
        // Only VISIBLE starts the animation; INVISIBLE and GONE both stop it.
        if (visibility == View.VISIBLE) {
            drawable.start();
        } else {
            drawable.stop();
        }
        super.setVisibility(visibility);
    }


}
