/*
 * Binds the friends fragment layout, whose top view is a FrameLayout. inflate builds the tree from
 * R.layout.fragment_friends, adds it to a parent only if asked, and passes the root to bind. bind
 * looks up seven views by id in a fixed order and keeps them in final fields: the add-friends and
 * share buttons with their placeholder twins, the empty view, the last-week header and the friends
 * list. The first missing view ends the lookups, and its resource name goes into a
 * NullPointerException.
 */
package fa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selmenix.squad.R;

/**
 * View binding of layout/fragment_friends.
 */
public final class FragmentFriendsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAddFriends;

  @NonNull
  public final Button btnAddFriendsPlaceholder;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnSharePlaceholder;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView lastWeekHeader;

  @NonNull
  public final RecyclerView rvFriends;

  /**
   * Private, so a binding only comes from bind, after it has found all seven views.
   */
  private FragmentFriendsBinding(@NonNull FrameLayout rootView, @NonNull Button btnAddFriends, @NonNull Button btnAddFriendsPlaceholder, @NonNull Button btnShare, @NonNull Button btnSharePlaceholder, @NonNull LinearLayout emptyView, @NonNull TextView lastWeekHeader, @NonNull RecyclerView rvFriends) {
    this.rootView = rootView;
    this.btnAddFriends = btnAddFriends;
    this.btnAddFriendsPlaceholder = btnAddFriendsPlaceholder;
    this.btnShare = btnShare;
    this.btnSharePlaceholder = btnSharePlaceholder;
    this.emptyView = emptyView;
    this.lastWeekHeader = lastWeekHeader;
    this.rvFriends = rvFriends;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows ViewBinding.getRoot's return type to FrameLayout, so callers can use FrameLayout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only supplies layout params. The root is added
    // by hand only when asked, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id. The code
    // after the block turns that id into a resource name.
    missingId: {
      id = R.id.btn_add_friends;
      Button btnAddFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriends == null) {
        break missingId;
      }

      id = R.id.btn_add_friends_placeholder;
      Button btnAddFriendsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriendsPlaceholder == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_share_placeholder;
      Button btnSharePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (btnSharePlaceholder == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.last_week_header;
      TextView lastWeekHeader = ViewBindings.findChildViewById(rootView, id);
      if (lastWeekHeader == null) {
        break missingId;
      }

      id = R.id.rv_friends;
      RecyclerView rvFriends = ViewBindings.findChildViewById(rootView, id);
      if (rvFriends == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout. Another root type throws
      // ClassCastException here, even after every child was found.
      return new FragmentFriendsBinding((FrameLayout) rootView, btnAddFriends, btnAddFriendsPlaceholder, btnShare, btnSharePlaceholder, emptyView, lastWeekHeader, rvFriends);
    }
    // getResourceName gives the id in the form package:type/entry, which ends up in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
