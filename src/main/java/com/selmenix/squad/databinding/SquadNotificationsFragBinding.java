/*
 * Binds squad_notifications_frag, whose root is a ScrollView rather than a ConstraintLayout, and
 * exposes a MaterialCardView, two NotificationView children and a TextView. inflate builds the
 * tree and passes it to bind. bind finds each child by id in the order the fields are declared and
 * throws NullPointerException carrying the resource name of the first missing id.
 */
package com.selmenix.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.selmenix.common.omadaviews.NotificationView;
import com.selmenix.squad.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SquadNotificationsFragBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView btnSave;

  /**
   * cvActu and cvChat share the NotificationView type; only their ids, cv_actu and cv_chat, tell
   * them apart in bind and in the constructor's argument order.
   */
  @NonNull
  public final NotificationView cvActu;

  @NonNull
  public final NotificationView cvChat;

  @NonNull
  public final TextView tvTitle;

  private SquadNotificationsFragBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView btnSave, @NonNull NotificationView cvActu,
      @NonNull NotificationView cvChat, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvActu = cvActu;
    this.cvChat = cvChat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the narrower ScrollView type, which still satisfies the View return type that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static SquadNotificationsFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadNotificationsFragBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached below only on request, so the same call serves
    // both attaching and non-attaching callers.
    View root = inflater.inflate(R.layout.squad_notifications_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadNotificationsFragBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_save;
      MaterialCardView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cv_actu;
      NotificationView cvActu = ViewBindings.findChildViewById(rootView, id);
      if (cvActu == null) {
        break missingId;
      }

      id = R.id.cv_chat;
      NotificationView cvChat = ViewBindings.findChildViewById(rootView, id);
      if (cvChat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the layout's root changes type, even
      // after all four lookups have succeeded.
      return new SquadNotificationsFragBinding((ScrollView) rootView, btnSave, cvActu, cvChat,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
