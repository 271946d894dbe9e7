/*
 * Binds the OTP activity's layout to a typed holder. inflate builds the view tree and passes it to
 * bind. bind looks up the fragment container by id and fails at once if it is absent.
 */
package otpbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selmenix.squad.R;

/**
 * View binding of layout/activity_otp.
 */
public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FragmentContainerView otpContainer;

  private ActivityOtpBinding(@NonNull View rootView, @NonNull FragmentContainerView otpContainer) {
    this.rootView = rootView;
    this.otpContainer = otpContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the layout root is always what bind receives;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump past the return to the error path, with id
    // still holding the id of the view that was not found.
    missingId: {
      id = R.id.otp_container;
      FragmentContainerView otpContainer = ViewBindings.findChildViewById(rootView, id);
      if (otpContainer == null) {
        break missingId;
      }

      return new ActivityOtpBinding(rootView, otpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id that was not found, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
