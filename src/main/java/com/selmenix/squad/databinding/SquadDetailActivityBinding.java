/*
 * Binds the squad_detail_activity layout, exposing a ComposeView and a FragmentContainerView that
 * both sit under a ConstraintLayout root. Both inflate overloads end in bind. bind looks the two
 * IDs up in order and throws a NullPointerException naming the first one that is absent.
 */
package com.selmenix.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.selmenix.squad.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SquadDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FragmentContainerView container;

  private SquadDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquadDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquadDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.squad_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquadDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // compose_view is checked before container, so if both are absent the error names
      // compose_view.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.container;
      // The lookup result is typed by this assignment, so a view with this ID that is not a
      // FragmentContainerView fails with ClassCastException rather than giving null.
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new SquadDetailActivityBinding((ConstraintLayout) rootView, composeView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
