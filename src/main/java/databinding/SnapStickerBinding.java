/*
 * Inflates or binds the sticker layout, a FrameLayout holding one sticker text. inflate adds the
 * root to the parent when asked and then hands it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.selmenix.squad.R;

/**
 * View binding of layout/snap_sticker_view.
 */
public final class SnapStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView stickerText;

  private SnapStickerBinding(@NonNull FrameLayout rootView, @NonNull TextView stickerText) {
    this.rootView = rootView;
    this.stickerText = stickerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.snap_sticker_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapStickerBinding bind(@NonNull View rootView) {
    // Unlike the other bindings here, this uses findViewById, which also checks rootView itself.
    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new SnapStickerBinding((FrameLayout) rootView, rootView.findViewById(R.id.stickerText));
  }
}
