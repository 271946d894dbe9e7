/*
 * Binds the squad_activity_loading_item layout, whose root is a ShimmerFrameLayout, to typed
 * fields for an avatar image and two text views. bind finds the three children by id and exposes
 * the root twice, through getRoot and as shimmerLayout. If a child cannot be found, bind throws a
 * NullPointerException naming that child's resource id.
 */
package com.selmenix.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.selmenix.squad.R;

import androidx.viewbinding.ViewBindings;

public final class SquadActivityLoadingItemBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvName;

  private SquadActivityLoadingItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull TextView tvBody, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.shimmerLayout = shimmerLayout;
    this.tvBody = tvBody;
    this.tvName = tvName;
  }

  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquadActivityLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadActivityLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.squad_activity_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadActivityLoadingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root is not looked up, because ViewBindings.findChildViewById searches only below the
      // root. It is taken by cast instead, with no missing-id check, and a root of another type
      // throws ClassCastException here.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      id = R.id.tv_body;
      TextView tvBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This repeats the cast above on the same object, so the first two constructor arguments
      // refer to one view.
      return new SquadActivityLoadingItemBinding((ShimmerFrameLayout) rootView, ivAvatar,
          shimmerLayout, tvBody, tvName);
    }
    // Children are checked in the order iv_avatar, tv_body, tv_name, and the first absent one
    // decides the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
