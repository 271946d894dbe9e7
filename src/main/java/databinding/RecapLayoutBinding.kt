package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import com.selmenix.social.R

/** View binding of layout/recap_layout: the libGDX game container under the Compose recap pages. */
class RecapLayoutBinding(val root: View, val gameContainer: FrameLayout, val composeView: ComposeView) {
    companion object {
        fun bind(view: View): RecapLayoutBinding = RecapLayoutBinding(
            view,
            ViewCompat.requireViewById(view, R.id.game_container),
            ViewCompat.requireViewById(view, R.id.compose_view)
        )
    }
}
