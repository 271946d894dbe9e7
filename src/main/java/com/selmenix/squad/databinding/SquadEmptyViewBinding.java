/*
 * Binds the squad_empty_view layout, whose views are inflated straight into a caller-supplied
 * parent, so that parent becomes the binding's root. inflate requires the parent, adds the
 * layout's content to it, then calls bind on the parent. bind finds the eight required child views
 * in order and throws a NullPointerException naming the first one missing. The root is typed as a
 * plain View and never cast, so any parent type is accepted.
 */
package com.selmenix.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.selmenix.common.customviews.CodeTextView;
import com.selmenix.squad.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SquadEmptyViewBinding implements ViewBinding {
  /**
   * When built through inflate this is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView btnShareCode;

  @NonNull
  public final View dividerEmptyView;

  @NonNull
  public final ImageView ivRightAvatars;

  @NonNull
  public final CodeTextView tvCode;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private SquadEmptyViewBinding(@NonNull View rootView, @NonNull MaterialCardView btnShareCode,
      @NonNull View dividerEmptyView, @NonNull ImageView ivRightAvatars,
      @NonNull CodeTextView tvCode, @NonNull TextView tvCodeTitle, @NonNull TextView tvCopy,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnShareCode = btnShareCode;
    this.dividerEmptyView = dividerEmptyView;
    this.ivRightAvatars = ivRightAvatars;
    this.tvCode = tvCode;
    this.tvCodeTitle = tvCodeTitle;
    this.tvCopy = tvCopy;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload. A parent is mandatory, and the inflated content is already attached
   * to it on return.
   */
  @NonNull
  public static SquadEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite @NonNull, because the annotation is not enforced at run time. A null
    // parent fails here with the message parent instead of deeper in the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the content to parent. There is no
    // attachToParent choice, and the return value is not needed.
    inflater.inflate(R.layout.squad_empty_view, parent);
    // bind searches parent's children, so a view with a matching ID already present in parent from
    // other content can satisfy these lookups.
    return bind(parent);
  }

  @NonNull
  public static SquadEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_share_code;
      MaterialCardView btnShareCode = ViewBindings.findChildViewById(rootView, id);
      if (btnShareCode == null) {
        break missingId;
      }

      id = R.id.divider_empty_view;
      View dividerEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (dividerEmptyView == null) {
        break missingId;
      }

      id = R.id.iv_right_avatars;
      ImageView ivRightAvatars = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAvatars == null) {
        break missingId;
      }

      id = R.id.tv_code;
      CodeTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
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

      // No cast here: rootView is stored as the plain View it was given.
      return new SquadEmptyViewBinding(rootView, btnShareCode, dividerEmptyView, ivRightAvatars,
          tvCode, tvCodeTitle, tvCopy, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
