/*
 * Gives typed access to the views of the create_squad_fragment layout, whose root is a ScrollView.
 * The inflate overloads build the view tree and hand it to bind. bind resolves eight children by
 * id in alphabetical order of their names and fails fast on the first one that is missing. Only
 * when all eight are found does it call the private constructor, so every public field of an
 * instance is non-null. getRoot returns the same ScrollView that was bound, for use as the
 * fragment's content view.
 */
package com.selmenix.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.selmenix.squad.R;

import androidx.viewbinding.ViewBindings;

public final class CreateSquadFragmentBinding {
  /**
   * Typed as ScrollView, so getRoot hands callers the scroll container without a cast; bind
   * performs the cast once.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout backgroundAvatarView;

  @NonNull
  public final MaterialCardView btnCreateSquad;

  @NonNull
  public final ImageButton btnReload;

  @NonNull
  public final EditText etSquadName;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final TextView tvNbCharacters;

  @NonNull
  public final TextView tvSquadName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which supplies non-null views for every parameter.
   */
  private CreateSquadFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout backgroundAvatarView, @NonNull MaterialCardView btnCreateSquad,
      @NonNull ImageButton btnReload, @NonNull EditText etSquadName, @NonNull ImageView ivBadge,
      @NonNull TextView tvNbCharacters, @NonNull TextView tvSquadName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backgroundAvatarView = backgroundAvatarView;
    this.btnCreateSquad = btnCreateSquad;
    this.btnReload = btnReload;
    this.etSquadName = etSquadName;
    this.ivBadge = ivBadge;
    this.tvNbCharacters = tvNbCharacters;
    this.tvSquadName = tvSquadName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static CreateSquadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view by itself. With attachToParent true the root is added
   * through parent.addView, which requires parent to be non-null. In every case, bind receives the
   * layout's own root.
   */
  @NonNull
  public static CreateSquadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_squad_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts follow each field's declared type, so a view with a matching id but an incompatible
   * class throws ClassCastException. Here iv_badge only has to be an ImageView. For example, if
   * both btn_reload and tv_title are missing, btn_reload comes earlier in the order and is the id
   * reported.
   */
  @NonNull
  public static CreateSquadFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.background_avatar_view;
      ConstraintLayout backgroundAvatarView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundAvatarView == null) {
        break missingId;
      }

      id = R.id.btn_create_squad;
      MaterialCardView btnCreateSquad = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (btnCreateSquad == null) {
        break missingId;
      }

      id = R.id.btn_reload;
      ImageButton btnReload = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.et_squad_name;
      EditText etSquadName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSquadName == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tv_nb_characters;
      TextView tvNbCharacters = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNbCharacters == null) {
        break missingId;
      }

      id = R.id.tv_squad_name;
      TextView tvSquadName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSquadName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all eight children are found, so a missing child
      // is reported ahead of a wrong root class.
      return new CreateSquadFragmentBinding((ScrollView) rootView, backgroundAvatarView,
          btnCreateSquad, btnReload, etSquadName, ivBadge, tvNbCharacters, tvSquadName, tvTitle);
    }
    // For example, if the EditText is absent, the result is "com.selmenix.squad:id/et_squad_name".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is "Missing required view with ID: " followed by the full resource
    // name, which ties the failure to one entry in the layout XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
