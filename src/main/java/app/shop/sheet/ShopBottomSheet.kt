/*
 * Base bottom-sheet fragment that shows the Compose content from composeContent inside a
 * ComposeView. On start it opens the sheet fully expanded with dragging turned off.
 */
package app.shop.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selmenix.squad.R

open class ShopBottomSheet : BottomSheetDialogFragment() {

  final override fun getTheme(): Int = R.style.BottomSheetDialogTheme

  /**
   * Subclasses override this to supply the sheet's content; the default shows nothing.
   */
  @Composable
  open fun composeContent() {
  }

  final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val view = ComposeView(requireContext()).apply {
      // Disposes the composition when the view tree lifecycle is destroyed.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        composeContent()
      }
    }
    return view
  }

  override fun onStart() {
    super.onStart()
    // The cast assumes the dialog is a BottomSheetDialog, which BottomSheetDialogFragment creates
    // by default.
    val sheetBehavior = (dialog as BottomSheetDialog).behavior
    sheetBehavior.isDraggable = false
    // Makes hiding skip the collapsed state.
    sheetBehavior.skipCollapsed = true
    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
  }
}
