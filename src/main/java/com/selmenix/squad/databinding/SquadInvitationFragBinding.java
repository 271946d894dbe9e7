/*
 * Binds the squad_invitation_frag layout, whose only typed child is a SquadEmptyView under a
 * ConstraintLayout root. The two inflate overloads create the view tree and pass it to bind, which
 * can also wrap a tree inflated elsewhere. bind throws a NullPointerException naming empty_view
 * when that child is not found.
 */
package com.selmenix.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selmenix.squad.R;
import com.selmenix.squad.detail.SquadEmptyView;

import androidx.viewbinding.ViewBindings;

public final class SquadInvitationFragBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id below the root; bind guarantees it is non-null before the constructor runs.
   */
  @NonNull
  public final SquadEmptyView emptyView;

  private SquadInvitationFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquadEmptyView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquadInvitationFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadInvitationFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This returns the new root rather than the parent because attachToRoot is false. Attaching
    // happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.squad_invitation_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadInvitationFragBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      SquadEmptyView emptyView = (SquadEmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SquadInvitationFragBinding((ConstraintLayout) rootView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
