/*
 * Binds an already inflated button layout whose root must be a FrameLayout, exposing two rainbow
 * views, an inner FrameLayout and the title. Lookups run in field order inside one labeled block.
 * The first missing id ends the block and is reported by its resource name.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selmenix.squad.R;

/**
 * View binding of layout/cv_selmenix_button.
 */
public final class OmadaButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View ivRainbow;

  @NonNull
  public final View ivRainbowBlur;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final TextView tvTitle;

  private OmadaButtonBinding(@NonNull FrameLayout rootView, @NonNull View ivRainbow, @NonNull View ivRainbowBlur,
      @NonNull FrameLayout mainView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRainbow = ivRainbow;
    this.ivRainbowBlur = ivRainbowBlur;
    this.mainView = mainView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OmadaButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_rainbow;
      // findChildViewById skips rootView itself and searches its children's subtrees in order,
      // returning the first match.
      View ivRainbow = ViewBindings.findChildViewById(rootView, id);
      if (ivRainbow == null) {
        break missingId;
      }

      id = R.id.iv_rainbow_blur;
      View ivRainbowBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivRainbowBlur == null) {
        break missingId;
      }

      id = R.id.main_view;
      // The generic return is typed as FrameLayout here, so a main_view of another class fails
      // with ClassCastException at this assignment.
      FrameLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OmadaButtonBinding((FrameLayout) rootView, ivRainbow, ivRainbowBlur, mainView, tvTitle);
    }
    // Reached only through a break, with id set to the lookup that returned null; for example, a
    // missing tv_title reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
