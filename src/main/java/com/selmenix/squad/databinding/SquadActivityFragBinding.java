/*
 * Holds the root ConstraintLayout of the squad_activity_frag layout together with its empty-state
 * view and its RecyclerView. inflate creates the tree and delegates to bind, which can also wrap a
 * view tree that is already inflated. bind checks the two children in order and throws as soon as
 * one is missing, with the name of that child's id.
 */
package com.selmenix.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.squad.R;
import com.selmenix.squad.detail.SquadEmptyView;

import androidx.viewbinding.ViewBindings;

public final class SquadActivityFragBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquadEmptyView emptyView;

  @NonNull
  public final RecyclerView rvActivity;

  private SquadActivityFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquadEmptyView emptyView, @NonNull RecyclerView rvActivity) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvActivity = rvActivity;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquadActivityFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadActivityFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the inflated root, which bind needs; attaching
    // happens separately below, and only when asked.
    View root = inflater.inflate(R.layout.squad_activity_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadActivityFragBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      // The cast assumes the view with id empty_view is a SquadEmptyView; any other type gives
      // ClassCastException instead of the missing-view error.
      SquadEmptyView emptyView = (SquadEmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_activity;
      RecyclerView rvActivity = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      return new SquadActivityFragBinding((ConstraintLayout) rootView, emptyView, rvActivity);
    }
    // If both children are missing, only empty_view is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
