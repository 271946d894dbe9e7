/*
 * Inflates layout/version_outdated with no parent and binds its store button and blurred text view
 * by id, throwing if either is missing.
 */
package h9

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmenix.squad.R

/**
 * View binding of layout/version_outdated.
 */
class VersionOutdatedBinding(val root: View, val btnPlayStore: Button, val blurTextview: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater): VersionOutdatedBinding {
            // With a null parent, no parent builds layout params for the root, so the root's own
            // layout_ attributes are not applied.
            val root = inflater.inflate(R.layout.version_outdated, null, false)
            return VersionOutdatedBinding(
                root,
                ViewCompat.requireViewById<Button>(root, R.id.btnPlayStore),
                ViewCompat.requireViewById<TextView>(root, R.id.blurTextview)
            )
        }
    }
}
