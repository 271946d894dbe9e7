/*
 * Inflates the timeout activity layout with no parent and binds its stadium image and four texts:
 * title, description, timer title and end time.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmenix.squad.R

/**
 * View binding of layout/timeout_activity.
 */
class TimeoutActivityBinding(
    val root: View,
    val ivStadium: ImageView,
    val tvTitle: TextView,
    val description: TextView,
    val tvTimerTitle: TextView,
    val tvEndTime: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater): TimeoutActivityBinding {
            // With no parent, the top view's layout_ attributes yield no LayoutParams until it is
            // attached.
            val root = inflater.inflate(R.layout.timeout_activity, null, false)
            // These ids are camelCase in the layout, unlike most here, so lookups use
            // R.id.ivStadium and the like; a class mismatch fails the explicit cast.
            return TimeoutActivityBinding(
                root,
                ViewCompat.requireViewById<ImageView>(root, R.id.ivStadium),
                ViewCompat.requireViewById<TextView>(root, R.id.tvTitle),
                ViewCompat.requireViewById<TextView>(root, R.id.description),
                ViewCompat.requireViewById<TextView>(root, R.id.tvTimerTitle),
                ViewCompat.requireViewById<TextView>(root, R.id.tvEndTime)
            )
        }
    }
}
