/*
 * Gives typed access to the views of the squad_actitvity_item layout, whose root is a
 * ConstraintLayout. inflate builds the tree from R.layout.squad_actitvity_item and hands it to
 * bind, which can also take a tree inflated elsewhere. bind looks up seven children by id in
 * alphabetical order of their names and calls the private constructor only if all of them are
 * found. A returned instance therefore has every public field set. The first missing child ends
 * binding with a NullPointerException that names its resource.
 */
package com.selmenix.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.selmenix.squad.R;

import androidx.viewbinding.ViewBindings;

public final class SquadActitvityItemBinding {
  /**
   * The layout's top view, cast to ConstraintLayout in bind and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final ShapeableImageView ivUnread;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private; bind passes only references that have already been checked against null.
   */
  private SquadActitvityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivBadge,
      @NonNull ShapeableImageView ivUnread, @NonNull TextView tvBody, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.ivUnread = ivUnread;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is returned detached.
   */
  @NonNull
  public static SquadActitvityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater. It is added to parent only when attachToParent is
   * true, which then requires a non-null parent. bind always receives the layout's own root.
   */
  @NonNull
  public static SquadActitvityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.squad_actitvity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both iv_avatar and iv_unread are cast to ShapeableImageView, and iv_badge to
   * AppCompatImageView, so the layout must use those classes or subclasses of them. For example,
   * with iv_unread and tv_name both absent, iv_unread is checked first and is the id reported.
   */
  @NonNull
  public static SquadActitvityItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      AppCompatImageView ivBadge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      ShapeableImageView ivUnread = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast to ConstraintLayout is the
      // last check.
      return new SquadActitvityItemBinding((ConstraintLayout) rootView, ivAvatar, ivBadge, ivUnread,
          tvBody, tvDate, tvName, tvSubtitle);
    }
    // Gives the package:type/entry name, for example "com.selmenix.squad:id/tv_subtitle" when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
