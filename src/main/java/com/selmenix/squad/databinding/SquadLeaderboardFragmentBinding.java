/*
 * Binds the squad_leaderboard_fragment layout, whose root is a MotionLayout, to eight typed child
 * views. These include an ArchiveRankingHeader from another package and two plain Views. inflate
 * creates the tree, and bind finds each child by id in a fixed order. bind either returns a holder
 * whose fields never change or throws a NullPointerException naming the first id it cannot find.
 * getRoot returns the MotionLayout itself, so callers can use MotionLayout methods without a cast.
 */
package com.selmenix.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.selmenix.common.omadaviews.ArchiveRankingHeader;
import com.selmenix.squad.R;
import com.selmenix.squad.detail.SquadEmptyView;

import androidx.viewbinding.ViewBindings;

public final class SquadLeaderboardFragmentBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final SquadEmptyView emptyView;

  /**
   * Typed only as View, like shadowBackground, so widget-specific methods need a cast by the
   * caller.
   */
  @NonNull
  public final View headerInfluencer;

  @NonNull
  public final ShapeableImageView ivInfluencer;

  @NonNull
  public final ArchiveRankingHeader lastWeekView;

  @NonNull
  public final RecyclerView rvLeaderboard;

  @NonNull
  public final View shadowBackground;

  @NonNull
  public final TextView tvInfluencerName;

  @NonNull
  public final TextView tvInfluencerSubtitle;

  private SquadLeaderboardFragmentBinding(@NonNull MotionLayout rootView,
      @NonNull SquadEmptyView emptyView, @NonNull View headerInfluencer,
      @NonNull ShapeableImageView ivInfluencer, @NonNull ArchiveRankingHeader lastWeekView,
      @NonNull RecyclerView rvLeaderboard, @NonNull View shadowBackground,
      @NonNull TextView tvInfluencerName, @NonNull TextView tvInfluencerSubtitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.headerInfluencer = headerInfluencer;
    this.ivInfluencer = ivInfluencer;
    this.lastWeekView = lastWeekView;
    this.rvLeaderboard = rvLeaderboard;
    this.shadowBackground = shadowBackground;
    this.tvInfluencerName = tvInfluencerName;
    this.tvInfluencerSubtitle = tvInfluencerSubtitle;
  }

  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquadLeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadLeaderboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the MotionLayout root for bind; attachToParent
    // true then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.squad_leaderboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadLeaderboardFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      SquadEmptyView emptyView = (SquadEmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.header_influencer;
      // No cast is applied to header_influencer, so any view type with this id is accepted.
      View headerInfluencer = ViewBindings.findChildViewById(rootView, id);
      if (headerInfluencer == null) {
        break missingId;
      }

      id = R.id.iv_influencer;
      ShapeableImageView ivInfluencer = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfluencer == null) {
        break missingId;
      }

      id = R.id.last_week_view;
      // A view with id last_week_view that is not an ArchiveRankingHeader triggers
      // ClassCastException, not the missing-view error.
      ArchiveRankingHeader lastWeekView = (ArchiveRankingHeader) ViewBindings.findChildViewById(rootView, id);
      if (lastWeekView == null) {
        break missingId;
      }

      id = R.id.rv_leaderboard;
      RecyclerView rvLeaderboard = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboard == null) {
        break missingId;
      }

      id = R.id.shadow_background;
      View shadowBackground = ViewBindings.findChildViewById(rootView, id);
      if (shadowBackground == null) {
        break missingId;
      }

      id = R.id.tv_influencer_name;
      TextView tvInfluencerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfluencerName == null) {
        break missingId;
      }

      id = R.id.tv_influencer_subtitle;
      TextView tvInfluencerSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfluencerSubtitle == null) {
        break missingId;
      }

      // This cast requires the bound root to be a MotionLayout; any other root type throws
      // ClassCastException here.
      return new SquadLeaderboardFragmentBinding((MotionLayout) rootView, emptyView,
          headerInfluencer, ivInfluencer, lastWeekView, rvLeaderboard, shadowBackground,
          tvInfluencerName, tvInfluencerSubtitle);
    }
    // For example, if tv_influencer_name is the only missing child, the six earlier lookups
    // succeed. id is left at R.id.tv_influencer_name, and the message ends with that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
