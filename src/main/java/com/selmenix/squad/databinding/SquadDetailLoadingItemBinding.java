/*
 * Wraps the squad_detail_loading_item layout, which exposes no child views, so the holder keeps
 * only its root ConstraintLayout. The inflate overloads create the tree and bind wraps it without
 * any lookup.
 */
package com.selmenix.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selmenix.squad.R;

public final class SquadDetailLoadingItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SquadDetailLoadingItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquadDetailLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadDetailLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.squad_detail_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadDetailLoadingItemBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path. The only check is this explicit
    // null guard, which throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new SquadDetailLoadingItemBinding((ConstraintLayout) rootView);
  }
}
