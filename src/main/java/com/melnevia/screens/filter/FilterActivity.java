/*
 * Hosts FilterFragment in a single-container layout. start launches it from any Context, and
 * onCreate adds the fragment only on a fresh launch.
 */
package com.melnevia.screens.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevia.R;
import com.melnevia.screens.base.BaseActivity;

public class FilterActivity extends BaseActivity {

    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, FilterActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_fragment);
        // On recreation the FragmentManager restores the existing fragment, so adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            addFragment(FilterFragment.newInstance(), R.id.fragment_container);
        }
    }
}
