/*
 * Binds the squad_settings_frag layout: a ScrollView root plus 28 children typed as plain View,
 * ImageView, TextView, RecyclerView, ComposeView and SettingsSectionView. inflate creates the tree
 * and calls bind. bind resolves every child by id in alphabetical order of the ids, stops at the
 * first one missing and throws with its resource name. Otherwise it passes all 28 references, with
 * the root, to the private constructor. The binding only locates views and configures none of
 * them, so setting content, adapters or listeners happens elsewhere.
 */
package com.selmenix.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.profile.customviews.SettingsSectionView;
import com.selmenix.squad.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SquadSettingsFragBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This field and nine others (the btn and separator ones) are typed as plain View. bind
   * therefore accepts any view class under those ids, and callers get only View methods on them
   * unless they cast.
   */
  @NonNull
  public final View avatarSeparator;

  @NonNull
  public final View btnLeave;

  @NonNull
  public final View btnNotif;

  @NonNull
  public final View btnUpdateSquadBadge;

  @NonNull
  public final View btnUpdateSquadName;

  @NonNull
  public final View btnUpdateTeam;

  /**
   * Found like any other child; this class sets no composable content on it.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * Typed as SettingsSectionView, so a view under cv_hiw of any other class fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final SettingsSectionView cvHiw;

  @NonNull
  public final ImageView ivAvatarArrow;

  @NonNull
  public final ImageView ivLeaveArrow;

  @NonNull
  public final ImageView ivNameArrow;

  @NonNull
  public final ImageView ivNotifArrow;

  @NonNull
  public final ImageView ivSquadBadge;

  @NonNull
  public final ImageView ivTeamArrow;

  @NonNull
  public final View leaveSeparator;

  @NonNull
  public final View nameSeparator;

  @NonNull
  public final View notifSeparator;

  /**
   * Located only; this binding attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvSquadTeam;

  @NonNull
  public final View separatorSquadTeam;

  @NonNull
  public final TextView tvAvatarTitle;

  @NonNull
  public final TextView tvNotifTitle;

  @NonNull
  public final TextView tvPersoSection;

  @NonNull
  public final TextView tvSquadLeave;

  @NonNull
  public final TextView tvSquadName;

  @NonNull
  public final TextView tvSquadSection;

  @NonNull
  public final TextView tvSquadTeam;

  @NonNull
  public final TextView tvSquadTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the same order as bind's lookups, with the root first. Many adjacent
   * arguments share a type, for example nine TextViews, so swapping two at the call site still
   * compiles but binds the wrong views to the wrong fields.
   */
  private SquadSettingsFragBinding(@NonNull ScrollView rootView, @NonNull View avatarSeparator,
      @NonNull View btnLeave, @NonNull View btnNotif, @NonNull View btnUpdateSquadBadge,
      @NonNull View btnUpdateSquadName, @NonNull View btnUpdateTeam,
      @NonNull ComposeView composeView, @NonNull SettingsSectionView cvHiw,
      @NonNull ImageView ivAvatarArrow, @NonNull ImageView ivLeaveArrow,
      @NonNull ImageView ivNameArrow, @NonNull ImageView ivNotifArrow,
      @NonNull ImageView ivSquadBadge, @NonNull ImageView ivTeamArrow,
      @NonNull View leaveSeparator, @NonNull View nameSeparator, @NonNull View notifSeparator,
      @NonNull RecyclerView rvSquadTeam, @NonNull View separatorSquadTeam,
      @NonNull TextView tvAvatarTitle, @NonNull TextView tvNotifTitle,
      @NonNull TextView tvPersoSection, @NonNull TextView tvSquadLeave,
      @NonNull TextView tvSquadName, @NonNull TextView tvSquadSection,
      @NonNull TextView tvSquadTeam, @NonNull TextView tvSquadTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatarSeparator = avatarSeparator;
    this.btnLeave = btnLeave;
    this.btnNotif = btnNotif;
    this.btnUpdateSquadBadge = btnUpdateSquadBadge;
    this.btnUpdateSquadName = btnUpdateSquadName;
    this.btnUpdateTeam = btnUpdateTeam;
    this.composeView = composeView;
    this.cvHiw = cvHiw;
    this.ivAvatarArrow = ivAvatarArrow;
    this.ivLeaveArrow = ivLeaveArrow;
    this.ivNameArrow = ivNameArrow;
    this.ivNotifArrow = ivNotifArrow;
    this.ivSquadBadge = ivSquadBadge;
    this.ivTeamArrow = ivTeamArrow;
    this.leaveSeparator = leaveSeparator;
    this.nameSeparator = nameSeparator;
    this.notifSeparator = notifSeparator;
    this.rvSquadTeam = rvSquadTeam;
    this.separatorSquadTeam = separatorSquadTeam;
    this.tvAvatarTitle = tvAvatarTitle;
    this.tvNotifTitle = tvNotifTitle;
    this.tvPersoSection = tvPersoSection;
    this.tvSquadLeave = tvSquadLeave;
    this.tvSquadName = tvSquadName;
    this.tvSquadSection = tvSquadSection;
    this.tvSquadTeam = tvSquadTeam;
    this.tvSquadTitle = tvSquadTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The same ScrollView instance passed to bind; a caller attaches this to show the screen.
    return rootView;
  }

  @NonNull
  public static SquadSettingsFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left detached, with no
    // container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadSettingsFragBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params for the root, while
    // attachToRoot false defers attachment to the addView below. That addView throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.squad_settings_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadSettingsFragBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With 28 sequential lookups, only the first missing id in alphabetical order is reported. If
    // both btn_leave and tv_title are absent, the exception names btn_leave, and tv_title is
    // reported only on a later run once btn_leave exists.
    missingId: {
      id = R.id.avatar_separator;
      View avatarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (avatarSeparator == null) {
        break missingId;
      }

      id = R.id.btn_leave;
      View btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btn_notif;
      View btnNotif = ViewBindings.findChildViewById(rootView, id);
      if (btnNotif == null) {
        break missingId;
      }

      id = R.id.btn_update_squad_badge;
      View btnUpdateSquadBadge = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSquadBadge == null) {
        break missingId;
      }

      id = R.id.btn_update_squad_name;
      View btnUpdateSquadName = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSquadName == null) {
        break missingId;
      }

      id = R.id.btn_update_team;
      View btnUpdateTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateTeam == null) {
        break missingId;
      }

      // The ComposeView, RecyclerView and SettingsSectionView lookups fail with ClassCastException
      // rather than null when the id exists on a view of a different class.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.cv_hiw;
      SettingsSectionView cvHiw = ViewBindings.findChildViewById(rootView, id);
      if (cvHiw == null) {
        break missingId;
      }

      id = R.id.iv_avatar_arrow;
      ImageView ivAvatarArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarArrow == null) {
        break missingId;
      }

      id = R.id.iv_leave_arrow;
      ImageView ivLeaveArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaveArrow == null) {
        break missingId;
      }

      id = R.id.iv_name_arrow;
      ImageView ivNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNameArrow == null) {
        break missingId;
      }

      id = R.id.iv_notif_arrow;
      ImageView ivNotifArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifArrow == null) {
        break missingId;
      }

      id = R.id.iv_squad_badge;
      ImageView ivSquadBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivSquadBadge == null) {
        break missingId;
      }

      id = R.id.iv_team_arrow;
      ImageView ivTeamArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamArrow == null) {
        break missingId;
      }

      id = R.id.leave_separator;
      View leaveSeparator = ViewBindings.findChildViewById(rootView, id);
      if (leaveSeparator == null) {
        break missingId;
      }

      id = R.id.name_separator;
      View nameSeparator = ViewBindings.findChildViewById(rootView, id);
      if (nameSeparator == null) {
        break missingId;
      }

      id = R.id.notif_separator;
      View notifSeparator = ViewBindings.findChildViewById(rootView, id);
      if (notifSeparator == null) {
        break missingId;
      }

      // A missing rv_squad_team aborts the whole bind, even though the views checked before it
      // were found.
      id = R.id.rv_squad_team;
      RecyclerView rvSquadTeam = ViewBindings.findChildViewById(rootView, id);
      if (rvSquadTeam == null) {
        break missingId;
      }

      id = R.id.separator_squad_team;
      View separatorSquadTeam = ViewBindings.findChildViewById(rootView, id);
      if (separatorSquadTeam == null) {
        break missingId;
      }

      id = R.id.tv_avatar_title;
      TextView tvAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarTitle == null) {
        break missingId;
      }

      id = R.id.tv_notif_title;
      TextView tvNotifTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifTitle == null) {
        break missingId;
      }

      id = R.id.tv_perso_section;
      TextView tvPersoSection = ViewBindings.findChildViewById(rootView, id);
      if (tvPersoSection == null) {
        break missingId;
      }

      id = R.id.tv_squad_leave;
      TextView tvSquadLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadLeave == null) {
        break missingId;
      }

      id = R.id.tv_squad_name;
      TextView tvSquadName = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadName == null) {
        break missingId;
      }

      id = R.id.tv_squad_section;
      TextView tvSquadSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadSection == null) {
        break missingId;
      }

      id = R.id.tv_squad_team;
      TextView tvSquadTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadTeam == null) {
        break missingId;
      }

      id = R.id.tv_squad_title;
      TextView tvSquadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadTitle == null) {
        break missingId;
      }

      // Last lookup, so a missing tv_title is reported only when all 27 earlier ids resolved.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ScrollView.
      return new SquadSettingsFragBinding((ScrollView) rootView, avatarSeparator, btnLeave, btnNotif,
          btnUpdateSquadBadge, btnUpdateSquadName, btnUpdateTeam, composeView, cvHiw,
          ivAvatarArrow, ivLeaveArrow, ivNameArrow, ivNotifArrow, ivSquadBadge, ivTeamArrow,
          leaveSeparator, nameSeparator, notifSeparator, rvSquadTeam, separatorSquadTeam,
          tvAvatarTitle, tvNotifTitle, tvPersoSection, tvSquadLeave, tvSquadName, tvSquadSection,
          tvSquadTeam, tvSquadTitle, tvTitle);
    }
    // getResourceName returns the id in package:type/entry form, so the message names the layout's
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
