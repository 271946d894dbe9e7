/*
 * Binds the OTP congratulations layout to typed fields for its quit button, its main layout and
 * three text views. inflate creates the view tree without attaching it, attaches it when asked,
 * and then hands it to bind. bind looks up each required view by id, one after another. The first
 * lookup that finds nothing stops the search and raises an exception naming that id's resource, so
 * a binding is only ever built with all five views present.
 */
package otpbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selmenix.squad.R;

/**
 * View binding of layout/fragment_otp_congrats.
 */
public final class FragmentOtpCongratsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnQuit;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentOtpCongratsBinding(@NonNull View rootView, @NonNull Button btnQuit, @NonNull LinearLayout mainLayout, @NonNull TextView tvDescription, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnQuit = btnQuit;
    this.mainLayout = mainLayout;
    this.tvDescription = tvDescription;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated layout itself as root, rather than the parent, which
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_otp_congrats, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpCongratsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id pointing at the view that
    // was not found. For example, if tv_subtitle is absent, the message names tv_subtitle, and
    // tv_title is never searched.
    missingId: {
      id = R.id.btn_quit;
      Button btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      return new FragmentOtpCongratsBinding(rootView, btnQuit, mainLayout, tvDescription, tvSubtitle, tvTitle);
    }
    // The resource name, not the raw number, goes into the message, so a maintainer can find the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
