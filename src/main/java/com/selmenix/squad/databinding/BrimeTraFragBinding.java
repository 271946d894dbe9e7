/*
 * Wraps the squad_chat_frag layout so callers get its root ConstraintLayout and six child views as
 * typed final fields instead of repeated lookups. Both inflate overloads end in bind, which looks
 * up each required child by id in a fixed order. If every child is found, bind builds the holder;
 * otherwise it throws, naming the first id it could not find. The fields are final, so a holder
 * stays tied to the one view tree it was bound to.
 */
package com.selmenix.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selmenix.squad.R;
import com.selmenix.squad.detail.SquadEmptyView;

import androidx.viewbinding.ViewBindings;

public final class BrimeTraFragBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundChat;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final SquadEmptyView emptyView;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final View separator;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private BrimeTraFragBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundChat, @NonNull TextView btnSend,
      @NonNull SquadEmptyView emptyView, @NonNull EditText etChat, @NonNull RecyclerView rvChat,
      @NonNull View separator) {
    this.rootView = rootView;
    this.backgroundChat = backgroundChat;
    this.btnSend = btnSend;
    this.emptyView = emptyView;
    this.etChat = etChat;
    this.rvChat = rvChat;
    this.separator = separator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrimeTraFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrimeTraFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the new root itself, and passing parent still
    // lets it build matching layout params. Attaching is done by hand below, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.squad_chat_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrimeTraFragBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background_chat;
      View backgroundChat = ViewBindings.findChildViewById(rootView, id);
      if (backgroundChat == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.empty_view;
      SquadEmptyView emptyView = (SquadEmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_chat;
      EditText etChat = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new BrimeTraFragBinding((ConstraintLayout) rootView, backgroundChat, btnSend,
          emptyView, etChat, rvChat, separator);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // btn_send is missing, id is R.id.btn_send and the message ends with a resource name ending in
    // id/btn_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
