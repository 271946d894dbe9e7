/*
 * Holds typed references to the views of the chat_item layout so callers can reach each view
 * without their own lookups. Both inflate methods create the view tree from R.layout.chat_item and
 * pass it to bind. bind can also wrap a tree that was inflated elsewhere. bind looks up eight
 * children by id, in alphabetical order of their id names, and passes them with the LinearLayout
 * root to the private constructor. As a result, every public field of an existing instance is set.
 * If any child is absent, binding stops with a NullPointerException that names that child's
 * resource.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.selmenix.squad.R;

import androidx.viewbinding.ViewBindings;

public final class ChatItemBinding {
  /**
   * The top view of the inflated layout, returned by getRoot. bind casts it to LinearLayout, so a
   * layout whose root is of another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChat;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final ImageView ivInfluencer;

  @NonNull
  public final View paddingTopView;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to build an instance. The constructor stores the references
   * without checking them because bind has already rejected any null lookup.
   */
  private ChatItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clChat,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivBadge,
      @NonNull ImageView ivInfluencer, @NonNull View paddingTopView, @NonNull TextView tvBody,
      @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clChat = clChat;
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.ivInfluencer = ivInfluencer;
    this.paddingTopView = paddingTopView;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater gives the root no parent-based layout params and the root
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand afterwards, so that bind
   * gets the layout's own root rather than the parent. The parent, when given, still lets the
   * inflater build layout params from the root's layout attributes. If attachToParent is true,
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is cast to its field's declared type, so a view that has the right id but an
   * unrelated class throws ClassCastException instead of the missing-view error. When several
   * children are missing, the order of the lookups decides which one is reported. For example,
   * with iv_badge and tv_name both absent, iv_badge is checked first and is the one named.
   */
  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cl_chat;
      ConstraintLayout clChat = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clChat == null) {
        break missingId;
      }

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

      id = R.id.iv_influencer;
      ImageView ivInfluencer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInfluencer == null) {
        break missingId;
      }

      id = R.id.padding_top_view;
      View paddingTopView = ViewBindings.findChildViewById(rootView, id);
      if (paddingTopView == null) {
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

      // The root is cast only after all eight children have been found, so a missing child is
      // reported before any check of the root's class.
      return new ChatItemBinding((LinearLayout) rootView, clChat, ivAvatar, ivBadge, ivInfluencer,
          paddingTopView, tvBody, tvDate, tvName);
    }
    // Turns the id into a name such as "com.selmenix.squad:id/tv_name", so the message names the XML
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
