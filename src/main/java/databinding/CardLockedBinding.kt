/*
 * Inflates the locked card layout and binds the TeamCardView and its go button, optionally adding
 * the result to a parent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmenix.common.omadaviews.TeamCardView
import com.selmenix.squad.R

/**
 * View binding of layout/card_locked: the locked card and its button to the shop.
 */
class CardLockedBinding(
    val root: View,
    val card: TeamCardView,
    val btnGo: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardLockedBinding {
            val root = inflater.inflate(R.layout.card_locked, parent, false)
            // Attaching happens after inflating, so the returned root is the card layout itself;
            // with a null parent the ?. call skips adding even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return CardLockedBinding(
                root,
                ViewCompat.requireViewById(root, R.id.card),
                ViewCompat.requireViewById(root, R.id.btn_go)
            )
        }
    }
}
