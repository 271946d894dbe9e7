/*
 * Binds the squad_detail_tab layout, a ConstraintLayout root with one TextView, tv_tab. inflate
 * creates the tree and hands it to bind, which also works on a tree inflated elsewhere. bind
 * throws with the resource name of tv_tab if that child is absent.
 */
package com.selmenix.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selmenix.squad.R;

import androidx.viewbinding.ViewBindings;

public final class SquadDetailTabBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTab;

  private SquadDetailTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquadDetailTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadDetailTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true, the new root is added
    // to it afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.squad_detail_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadDetailTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_tab;
      // The lookup covers the views below the root, not the root itself. A view with this id that
      // is not a TextView gives ClassCastException.
      TextView tvTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new SquadDetailTabBinding((ConstraintLayout) rootView, tvTab);
    }
    // Only a missing tv_tab can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
