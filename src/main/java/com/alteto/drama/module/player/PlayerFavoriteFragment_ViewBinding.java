/*
 * Looks up the fragment's list and loading spinner in the given root and stores them in its
 * fields, throwing if either id is missing or has the wrong class. unbind nulls both fields and
 * throws if it is called a second time.
 */
package com.alteto.drama.module.player;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.drama.R;

public class PlayerFavoriteFragment_ViewBinding implements Unbinder {
  private PlayerFavoriteFragment target;

  public PlayerFavoriteFragment_ViewBinding(PlayerFavoriteFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PlayerFavoriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent.
    this.target = null;

    target.recyclerView = null;
    target.mProgressBar = null;
  }
}
