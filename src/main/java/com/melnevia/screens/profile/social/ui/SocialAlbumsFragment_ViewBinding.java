/*
 * Binds the three views of a SocialAlbumsFragment from its inflated layout and releases them
 * again. The constructor looks up the albums grid, the all-albums label and the empty-state text
 * by id and writes them into the fragment's fields, and unbind nulls those fields. Each lookup is
 * required, so a layout missing any of these ids fails at bind time.
 */
package com.melnevia.screens.profile.social.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevia.R;

public class SocialAlbumsFragment_ViewBinding implements Unbinder {
  private SocialAlbumsFragment mTarget;

  @UiThread
  public SocialAlbumsFragment_ViewBinding(SocialAlbumsFragment target, View source) {
    this.mTarget = target;

    target.mAlbumsGrid = Utils.findRequiredViewAsType(source, R.id.social_albums_recycler, "field 'mAlbumsGrid'", RecyclerView.class);
    target.mAllAlbums = Utils.findRequiredViewAsType(source, R.id.social_album_all_albums, "field 'mAllAlbums'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.social_photo_view_empty, "field 'mEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialAlbumsFragment target = this.mTarget;
    // Only the first unbind succeeds; mTarget is cleared right after this check, so a second call
    // throws instead of touching a fragment already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mAlbumsGrid = null;
    target.mAllAlbums = null;
    target.mEmptyView = null;
  }
}
