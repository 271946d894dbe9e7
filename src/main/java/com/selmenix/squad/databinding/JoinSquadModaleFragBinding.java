/*
 * Wraps the join_squad_modale_frag layout, whose root is a ConstraintLayout, in an object with one
 * typed field per child view. The inflate methods build the tree and always finish by calling
 * bind. bind searches for fourteen children by id in alphabetical order of their names and stops
 * at the first one missing. When all fourteen are found, it passes them with the root to the
 * private constructor, so each public field of a returned instance is non-null. Nested containers
 * such as backgroundError and squadView are bound the same way as leaf views.
 */
package com.selmenix.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.selmenix.common.customviews.EnterCodeView;
import com.selmenix.squad.R;

import androidx.viewbinding.ViewBindings;

public final class JoinSquadModaleFragBinding {
  /**
   * Cast to ConstraintLayout by bind and returned by getRoot; backgroundError and squadView share
   * this type but are separate children found by their own ids.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundError;

  @NonNull
  public final MaterialCardView btnJoinSquad;

  @NonNull
  public final EnterCodeView etCode;

  @NonNull
  public final ImageView ivSquadBadge;

  @NonNull
  public final ImageView placheholder;

  @NonNull
  public final ContentLoadingProgressBar progressView;

  @NonNull
  public final RecyclerView rvTeam;

  @NonNull
  public final ConstraintLayout squadView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHelpError;

  @NonNull
  public final TextView tvSquadName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the single source of instances; the fourteen child references arrive
   * already checked for null.
   */
  private JoinSquadModaleFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundError, @NonNull MaterialCardView btnJoinSquad,
      @NonNull EnterCodeView etCode, @NonNull ImageView ivSquadBadge,
      @NonNull ImageView placheholder, @NonNull ContentLoadingProgressBar progressView,
      @NonNull RecyclerView rvTeam, @NonNull ConstraintLayout squadView, @NonNull TextView tvError,
      @NonNull TextView tvHelp, @NonNull TextView tvHelpError, @NonNull TextView tvSquadName,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backgroundError = backgroundError;
    this.btnJoinSquad = btnJoinSquad;
    this.etCode = etCode;
    this.ivSquadBadge = ivSquadBadge;
    this.placheholder = placheholder;
    this.progressView = progressView;
    this.rvTeam = rvTeam;
    this.squadView = squadView;
    this.tvError = tvError;
    this.tvHelp = tvHelp;
    this.tvHelpError = tvHelpError;
    this.tvSquadName = tvSquadName;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach the root, so the caller decides where the view goes.
   */
  @NonNull
  public static JoinSquadModaleFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives attachToRoot false, so the value it returns is the layout's own
   * root, which bind needs. A non-null parent only contributes layout params, unless
   * attachToParent is true, in which case addView attaches the root and parent must not be null.
   */
  @NonNull
  public static JoinSquadModaleFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.join_squad_modale_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup is followed by a null check that leaves the block, so id always names the child
   * that failed. For example, in a layout holding everything except tv_help and tv_subtitle, the
   * scan passes tv_error and stops at tv_help, which is the id reported. tv_subtitle is never
   * searched.
   */
  @NonNull
  public static JoinSquadModaleFragBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.background_error;
      ConstraintLayout backgroundError = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundError == null) {
        break missingId;
      }

      id = R.id.btn_join_squad;
      MaterialCardView btnJoinSquad = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (btnJoinSquad == null) {
        break missingId;
      }

      // The cast needs the view with id et_code to be an EnterCodeView or a subclass of it; any
      // other class throws ClassCastException here.
      id = R.id.et_code;
      EnterCodeView etCode = (EnterCodeView) ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_squad_badge;
      ImageView ivSquadBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSquadBadge == null) {
        break missingId;
      }

      id = R.id.placheholder;
      ImageView placheholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (placheholder == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The progress_view entry must be a ContentLoadingProgressBar, not just any ProgressBar, or
      // the cast fails.
      ContentLoadingProgressBar progressView = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rv_team;
      // The cast to RecyclerView ties rv_team to that widget class; a view of another class with
      // this id cannot be bound.
      RecyclerView rvTeam = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTeam == null) {
        break missingId;
      }

      id = R.id.squad_view;
      ConstraintLayout squadView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (squadView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_help_error;
      TextView tvHelpError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelpError == null) {
        break missingId;
      }

      id = R.id.tv_squad_name;
      TextView tvSquadName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSquadName == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so all fourteen children are checked before the root's class is.
      return new JoinSquadModaleFragBinding((ConstraintLayout) rootView, backgroundError,
          btnJoinSquad, etCode, ivSquadBadge, placheholder, progressView, rvTeam, squadView,
          tvError, tvHelp, tvHelpError, tvSquadName, tvSubtitle, tvTitle);
    }
    // The message carries the full resource name, for example "com.selmenix.squad:id/rv_team".
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception is a NullPointerException even though nothing was dereferenced; its
    // message is the only place the missing id appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
