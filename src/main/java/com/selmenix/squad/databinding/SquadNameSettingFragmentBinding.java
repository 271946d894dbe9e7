/*
 * Binds the squad_name_setting_fragment layout, holding typed references to a MaterialCardView, an
 * EditText and three TextViews beneath a ConstraintLayout root. inflate creates the view tree and
 * hands it to bind. bind resolves the five children by id one after another and builds the binding
 * only when all of them resolve; otherwise it throws with the resource name of the first missing
 * id.
 */
package com.selmenix.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.selmenix.squad.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SquadNameSettingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field types are fixed by the assignments in bind. findChildViewById is generic, so a view that
   * has this id but a different class fails with ClassCastException at the assignment rather than
   * reaching the null check.
   */
  @NonNull
  public final MaterialCardView btnUpdateSquad;

  @NonNull
  public final EditText etSquadName;

  @NonNull
  public final TextView tvNbCharacters;

  @NonNull
  public final TextView tvSquadName;

  @NonNull
  public final TextView tvTitle;

  private SquadNameSettingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnUpdateSquad, @NonNull EditText etSquadName,
      @NonNull TextView tvNbCharacters, @NonNull TextView tvSquadName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUpdateSquad = btnUpdateSquad;
    this.etSquadName = etSquadName;
    this.tvNbCharacters = tvNbCharacters;
    this.tvSquadName = tvSquadName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquadNameSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadNameSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.squad_name_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadNameSettingFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block gives every failed lookup a single shared exit; only the return inside it
    // avoids the throw below.
    missingId: {
      id = R.id.btn_update_squad;
      MaterialCardView btnUpdateSquad = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSquad == null) {
        break missingId;
      }

      id = R.id.et_squad_name;
      EditText etSquadName = ViewBindings.findChildViewById(rootView, id);
      if (etSquadName == null) {
        break missingId;
      }

      id = R.id.tv_nb_characters;
      TextView tvNbCharacters = ViewBindings.findChildViewById(rootView, id);
      if (tvNbCharacters == null) {
        break missingId;
      }

      id = R.id.tv_squad_name;
      TextView tvSquadName = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Five lookups succeeded by this point. The root cast is the last step that can still fail,
      // with ClassCastException if the layout's root is not a ConstraintLayout.
      return new SquadNameSettingFragmentBinding((ConstraintLayout) rootView, btnUpdateSquad,
          etSquadName, tvNbCharacters, tvSquadName, tvTitle);
    }
    // Throwing here stops a half-filled binding from ever existing, because every field is final
    // and non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
