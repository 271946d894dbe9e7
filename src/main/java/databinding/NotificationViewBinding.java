/*
 * Binds an already inflated notification row: it finds the switch and title under the given root
 * and casts the root to LinearLayout. There is no inflate method, so the caller does the inflating
 * and attaching.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selmenix.squad.R;

/**
 * View binding of layout/notification_view.
 */
public final class NotificationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchSquadBadge;

  @NonNull
  public final TextView tvTitle;

  private NotificationViewBinding(@NonNull LinearLayout rootView, @NonNull Switch switchSquadBadge,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.switchSquadBadge = switchSquadBadge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path. id always holds the id
    // being checked, so the message names the first missing view.
    missingId: {
      id = R.id.switch_squad_badge;
      Switch switchSquadBadge = ViewBindings.findChildViewById(rootView, id);
      if (switchSquadBadge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new NotificationViewBinding((LinearLayout) rootView, switchSquadBadge, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
