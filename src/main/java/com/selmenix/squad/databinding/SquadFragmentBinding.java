/*
 * Binds the squad_fragment layout, exposing eleven views under a ConstraintLayout root: seven
 * TextViews, a LinearLayout, a nested ConstraintLayout, an ImageView and a RecyclerView. bind
 * looks the ids up in alphabetical order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. If all are found, it passes them to the private
 * constructor in the same order. The inflate overloads only create the tree and optionally attach
 * it before delegating to bind.
 */
package com.selmenix.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.squad.R;

import androidx.viewbinding.ViewBindings;

public final class SquadFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreatePlaceholder;

  @NonNull
  public final TextView btnCreateSquad;

  @NonNull
  public final TextView btnJoinPlaceholder;

  @NonNull
  public final TextView btnJoinSquad;

  /**
   * Unlike the emptyView of the other bindings in this package, this one is a plain LinearLayout,
   * so SquadEmptyView methods are not available on it.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivAvatars;

  @NonNull
  public final RecyclerView rvSquads;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePlaceholder;

  /**
   * Argument order must match the call in bind exactly. Seven parameters share the TextView type,
   * so swapping two would still compile but would bind the wrong views.
   */
  private SquadFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCreatePlaceholder, @NonNull TextView btnCreateSquad,
      @NonNull TextView btnJoinPlaceholder, @NonNull TextView btnJoinSquad,
      @NonNull LinearLayout emptyView, @NonNull ConstraintLayout header,
      @NonNull ImageView ivAvatars, @NonNull RecyclerView rvSquads, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTitlePlaceholder) {
    this.rootView = rootView;
    this.btnCreatePlaceholder = btnCreatePlaceholder;
    this.btnCreateSquad = btnCreateSquad;
    this.btnJoinPlaceholder = btnJoinPlaceholder;
    this.btnJoinSquad = btnJoinSquad;
    this.emptyView = emptyView;
    this.header = header;
    this.ivAvatars = ivAvatars;
    this.rvSquads = rvSquads;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTitlePlaceholder = tvTitlePlaceholder;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root for bind; the parent only supplies
    // layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.squad_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findChildViewById searches every level below rootView, so a view nested inside header or
    // emptyView is found just like a direct child.
    missingId: {
      id = R.id.btn_create_placeholder;
      TextView btnCreatePlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePlaceholder == null) {
        break missingId;
      }

      id = R.id.btn_create_squad;
      TextView btnCreateSquad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCreateSquad == null) {
        break missingId;
      }

      id = R.id.btn_join_placeholder;
      TextView btnJoinPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnJoinPlaceholder == null) {
        break missingId;
      }

      id = R.id.btn_join_squad;
      TextView btnJoinSquad = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnJoinSquad == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Cast to LinearLayout here, while the other bindings cast empty_view to SquadEmptyView. A
      // view of another type under this id raises ClassCastException.
      LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_avatars;
      ImageView ivAvatars = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatars == null) {
        break missingId;
      }

      id = R.id.rv_squads;
      RecyclerView rvSquads = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSquads == null) {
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

      id = R.id.tv_title_placeholder;
      TextView tvTitlePlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePlaceholder == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. For example, tvTitlePlaceholder is
      // found last and is also passed last.
      return new SquadFragmentBinding((ConstraintLayout) rootView, btnCreatePlaceholder,
          btnCreateSquad, btnJoinPlaceholder, btnJoinSquad, emptyView, header, ivAvatars, rvSquads,
          tvSubtitle, tvTitle, tvTitlePlaceholder);
    }
    // For example, if header and rv_squads are both missing, header is checked first, so the
    // message names header alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
