/*
 * Binds the chat_send_item layout to typed fields. inflate creates the view tree and then calls
 * bind. bind finds six children by id in alphabetical order, casts each one, and passes them with
 * the LinearLayout root to the private constructor. An instance exists only when every child was
 * found, so all of its public fields are non-null. Compared with ChatItemBinding, it has no
 * ivAvatar or ivBadge fields, so this layout does not need iv_avatar or iv_badge.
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

import com.selmenix.squad.R;

import androidx.viewbinding.ViewBindings;

public final class ChatSendItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clChat;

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
   * Reached only from bind, after each argument has passed its null check.
   */
  private ChatSendItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clChat,
      @NonNull ImageView ivInfluencer, @NonNull View paddingTopView, @NonNull TextView tvBody,
      @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clChat = clChat;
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
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ChatSendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; the root is added to parent only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ChatSendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_send_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * As an example of the order, take a layout that has cl_chat but not iv_influencer. The second
   * lookup returns null, id still holds R.id.iv_influencer, and the block is left before
   * padding_top_view or any later child is searched.
   */
  @NonNull
  public static ChatSendItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cl_chat;
      ConstraintLayout clChat = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clChat == null) {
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

      return new ChatSendItemBinding((LinearLayout) rootView, clChat, ivInfluencer, paddingTopView,
          tvBody, tvDate, tvName);
    }
    // getResourceName yields the package:type/entry form, for example
    // "com.selmenix.squad:id/tv_date" when tv_date is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
