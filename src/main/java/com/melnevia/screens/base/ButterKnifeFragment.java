/*
 * Inflates the layout a subclass names and binds its annotated views, keeping the Unbinder so they
 * can be released when the view is destroyed.
 */
package com.melnevia.screens.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class ButterKnifeFragment extends BaseFragment {
  private Unbinder unbinder;

  @LayoutRes
  protected abstract int getLayoutResId();

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view =  inflater.inflate(getLayoutResId(), container, false);
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Bound fields become null here; subclass code placed before its super call still sees them.
    unbinder.unbind();
  }
}
