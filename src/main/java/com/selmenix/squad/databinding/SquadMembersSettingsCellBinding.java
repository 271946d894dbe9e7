/*
 * Wraps an inflated squad_members_settings_cell view tree in an object holding typed references to
 * its ConstraintLayout root and ten child views. Both inflate overloads lead to bind. bind looks
 * up each child by id in a fixed order and either builds the binding or throws, naming the first
 * id it could not find. Callers read the public final fields afterwards and nothing is looked up
 * again, so the references stay tied to the one tree passed to bind.
 */
package com.selmenix.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.selmenix.squad.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SquadMembersSettingsCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout endView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final ImageView ivUserDivision;

  @NonNull
  public final ImageView ivUserStatus;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvInvited;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemove;

  /**
   * Private so that bind is the only way in, and every argument has already passed bind's null
   * checks.
   */
  private SquadMembersSettingsCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout endView, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivBadge, @NonNull ImageView ivUserDivision,
      @NonNull ImageView ivUserStatus, @NonNull TextView tvAdmin, @NonNull TextView tvCreatedDate,
      @NonNull TextView tvInvited, @NonNull TextView tvName, @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.endView = endView;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.ivUserDivision = ivUserDivision;
    this.ivUserStatus = ivUserStatus;
    this.tvAdmin = tvAdmin;
    this.tvCreatedDate = tvCreatedDate;
    this.tvInvited = tvInvited;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquadMembersSettingsCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container; use the three-argument overload when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadMembersSettingsCellBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while leaving attachment to the explicit addView below. A true attachToParent with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.squad_members_settings_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadMembersSettingsCellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before searching, so when a lookup returns null the break leaves id
    // holding that view's id. For example, if iv_badge is absent, endView and iv_avatar are found,
    // id ends as R.id.iv_badge, and the remaining seven views are never searched.
    missingId: {
      id = R.id.endView;
      RelativeLayout endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      AppCompatImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_user_division;
      ImageView ivUserDivision = ViewBindings.findChildViewById(rootView, id);
      if (ivUserDivision == null) {
        break missingId;
      }

      id = R.id.iv_user_status;
      ImageView ivUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUserStatus == null) {
        break missingId;
      }

      id = R.id.tv_Admin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_invited;
      TextView tvInvited = ViewBindings.findChildViewById(rootView, id);
      if (tvInvited == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast expects the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new SquadMembersSettingsCellBinding((ConstraintLayout) rootView, endView, ivAvatar,
          ivBadge, ivUserDivision, ivUserStatus, tvAdmin, tvCreatedDate, tvInvited, tvName,
          tvRemove);
    }
    // Converts the numeric id into its full resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
