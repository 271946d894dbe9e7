/*
 * Binds the squad_activity_date_section_item layout, a ConstraintLayout root with two divider
 * views and a date TextView. inflate builds the tree and calls bind. bind finds the three children
 * by id in alphabetical order and builds an instance only if all three exist. If one is missing,
 * bind throws a NullPointerException naming it.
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

public final class SquadActivityDateSectionItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so only bind creates instances, after checking each child for null.
   */
  private SquadActivityDateSectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View leftDivider, @NonNull View rightDivider, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.tvDate = tvDate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquadActivityDateSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static SquadActivityDateSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.squad_activity_date_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both dividers are kept as plain View without a cast, so any view class with those ids is
   * accepted; only tv_date must be a TextView.
   */
  @NonNull
  public static SquadActivityDateSectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.left_divider;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.right_divider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new SquadActivityDateSectionItemBinding((ConstraintLayout) rootView, leftDivider,
          rightDivider, tvDate);
    }
    // For example, a layout without right_divider yields "com.selmenix.squad:id/right_divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
