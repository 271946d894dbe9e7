/*
 * Binds the squad_badge_setting_frag layout. inflate creates the view tree, and bind finds the
 * five required child views under a ConstraintLayout root and stores them in final fields. A
 * failed lookup stops bind at that ID and raises a NullPointerException naming it, so a returned
 * binding never holds a null view.
 */
package com.selmenix.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.selmenix.squad.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SquadBadgeSettingFragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundAvatarView;

  @NonNull
  public final MaterialCardView btnCreateSquad;

  @NonNull
  public final ImageButton btnReload;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private SquadBadgeSettingFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundAvatarView, @NonNull MaterialCardView btnCreateSquad,
      @NonNull ImageButton btnReload, @NonNull ImageView ivBadge, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backgroundAvatarView = backgroundAvatarView;
    this.btnCreateSquad = btnCreateSquad;
    this.btnReload = btnReload;
    this.ivBadge = ivBadge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is inflated without parent-derived layout params and stays detached.
   */
  @NonNull
  public static SquadBadgeSettingFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadBadgeSettingFragBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than parent.
    // Attaching, when requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.squad_badge_setting_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadBadgeSettingFragBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_avatar_view;
      ConstraintLayout backgroundAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAvatarView == null) {
        break missingId;
      }

      id = R.id.btn_create_squad;
      MaterialCardView btnCreateSquad = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateSquad == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      ImageButton btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new SquadBadgeSettingFragBinding((ConstraintLayout) rootView, backgroundAvatarView,
          btnCreateSquad, btnReload, ivBadge, tvTitle);
    }
    // Resource name of the ID whose lookup failed, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
