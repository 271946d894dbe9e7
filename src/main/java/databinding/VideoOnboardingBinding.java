/*
 * Binds the video onboarding layout to typed fields. inflate builds the view tree from
 * R.layout.video_onboarding, adds it to a parent only if asked, and then hands the root to bind.
 * bind can also take a root that was inflated elsewhere. It looks up the action button, the logo
 * image and the video view by id, in that fixed order, and keeps them in final fields. The first
 * view it can't find ends the lookups, and that view's resource name goes into the thrown
 * NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selmenix.common.omadaviews.SelmenixButton;
import com.selmenix.squad.R;

/**
 * View binding of layout/video_onboarding.
 */
public final class VideoOnboardingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SelmenixButton actionButton;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final VideoView videoView;

  private VideoOnboardingBinding(@NonNull View rootView, @NonNull SelmenixButton actionButton, @NonNull ImageView ivLogo, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.ivLogo = ivLogo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params. The
    // root is added by hand below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.video_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id.
    // Reaching the constructor returns before the throw after the block.
    missingId: {
      id = R.id.action_button;
      SelmenixButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoOnboardingBinding(rootView, actionButton, ivLogo, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
