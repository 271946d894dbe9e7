/*
 * Wraps the view tree of the share_goat_bottom_sheet layout so callers can reach its twenty named
 * child views through typed final fields instead of repeated findViewById calls. Both inflate
 * overloads build the tree and pass its root to bind. bind looks each required ID up in turn and
 * stops at the first one missing. bind can also be called alone on a tree inflated elsewhere, and
 * because the constructor is private, bind is the only way to get an instance.
 */
package com.selmenix.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.selmenix.squad.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareGoatBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null once construction succeeds, because bind refuses to build
   * the object if any lookup returned null.
   */
  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ShapeableImageView btnInsta;

  @NonNull
  public final ShapeableImageView btnMore;

  @NonNull
  public final ConstraintLayout clTitles;

  @NonNull
  public final MaterialCardView goatStats;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivSelmenix;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvGoat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankAndCoins;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSquadMembersCount;

  @NonNull
  public final TextView tvSquadMembersCountTitle;

  @NonNull
  public final TextView tvSquadName;

  @NonNull
  public final TextView tvSquadNameTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after it has checked every argument for null, so the constructor just
   * stores references.
   */
  private ShareGoatBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundView, @NonNull View bottomView,
      @NonNull ShapeableImageView btnInsta, @NonNull ShapeableImageView btnMore,
      @NonNull ConstraintLayout clTitles, @NonNull MaterialCardView goatStats,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivCrown, @NonNull ImageView ivSelmenix,
      @NonNull LinearLayout llShare, @NonNull TextView tvGoat, @NonNull TextView tvName,
      @NonNull TextView tvRankAndCoins, @NonNull TextView tvShare,
      @NonNull TextView tvSquadMembersCount, @NonNull TextView tvSquadMembersCountTitle,
      @NonNull TextView tvSquadName, @NonNull TextView tvSquadNameTitle,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bottomView = bottomView;
    this.btnInsta = btnInsta;
    this.btnMore = btnMore;
    this.clTitles = clTitles;
    this.goatStats = goatStats;
    this.ivAvatar = ivAvatar;
    this.ivCrown = ivCrown;
    this.ivSelmenix = ivSelmenix;
    this.llShare = llShare;
    this.tvGoat = tvGoat;
    this.tvName = tvName;
    this.tvRankAndCoins = tvRankAndCoins;
    this.tvShare = tvShare;
    this.tvSquadMembersCount = tvSquadMembersCount;
    this.tvSquadMembersCountTitle = tvSquadMembersCountTitle;
    this.tvSquadName = tvSquadName;
    this.tvSquadNameTitle = tvSquadNameTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated without parent-derived layout params and left
   * detached, for callers that attach it themselves.
   */
  @NonNull
  public static ShareGoatBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareGoatBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. It still uses
    // parent to build the root's layout params, and it returns the layout root itself rather than
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.share_goat_bottom_sheet, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here. Adding
    // the view after inflation gives the same attached result as letting the inflater do it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child ID in a fixed order and builds the binding only if all twenty are
   * present. The labelled block lets any failed lookup jump straight to the error path below.
   */
  @NonNull
  public static ShareGoatBottomSheetBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and names the ID that
    // failed.
    int id;
    missingId: {
      id = R.id.background_view;
      ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        // Stops at the first missing view and skips every later lookup, so only one missing ID is
        // reported even if several are absent.
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_insta;
      ShapeableImageView btnInsta = ViewBindings.findChildViewById(rootView, id);
      if (btnInsta == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ShapeableImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.cl_titles;
      ConstraintLayout clTitles = ViewBindings.findChildViewById(rootView, id);
      if (clTitles == null) {
        break missingId;
      }

      id = R.id.goat_stats;
      MaterialCardView goatStats = ViewBindings.findChildViewById(rootView, id);
      if (goatStats == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_selmenix;
      ImageView ivSelmenix = ViewBindings.findChildViewById(rootView, id);
      if (ivSelmenix == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_goat;
      TextView tvGoat = ViewBindings.findChildViewById(rootView, id);
      if (tvGoat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank_and_coins;
      TextView tvRankAndCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvRankAndCoins == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_squad_members_count;
      TextView tvSquadMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadMembersCount == null) {
        break missingId;
      }

      id = R.id.tv_squad_members_count_title;
      TextView tvSquadMembersCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadMembersCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_squad_name;
      TextView tvSquadName = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadName == null) {
        break missingId;
      }

      id = R.id.tv_squad_name_title;
      TextView tvSquadNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // passed to bind is not a ConstraintLayout.
      return new ShareGoatBottomSheetBinding((ConstraintLayout) rootView, backgroundView, bottomView,
          btnInsta, btnMore, clTitles, goatStats, ivAvatar, ivCrown, ivSelmenix, llShare, tvGoat,
          tvName, tvRankAndCoins, tvShare, tvSquadMembersCount, tvSquadMembersCountTitle,
          tvSquadName, tvSquadNameTitle, tvSubtitle, tvTitle);
    }
    // Turns the numeric ID into its resource name. For example, if background_view and bottom_view
    // are found but btn_insta is not, id equals R.id.btn_insta and resolves to a name of the form
    // package:id/btn_insta.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null field, so no caller ever receives
    // a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
