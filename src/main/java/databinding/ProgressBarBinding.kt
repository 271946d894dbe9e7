package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.selmenix.squad.R

/**
 * View binding of layout/progress_bar, a merge layout inflated into its parent: the track
 * (background) and the fill (progress) inside it.
 */
class ProgressBarBinding(val root: ViewGroup, val background: ConstraintLayout, val progress: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ProgressBarBinding {
            inflater.inflate(R.layout.progress_bar, parent, true)
            return ProgressBarBinding(
                parent,
                ViewCompat.requireViewById(parent, R.id.progress_background),
                ViewCompat.requireViewById(parent, R.id.progress_fill)
            )
        }
    }
}
