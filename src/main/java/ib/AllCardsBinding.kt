/*
 * Inflates layout/all_cards, adds it to the parent only when attachToParent is set, and binds the
 * back button, the recycler and the locked-card view by id. Each lookup throws if its id is
 * absent, so a renamed id fails at inflation rather than on first use.
 */
package ib

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.common.omadaviews.CardLockedView
import com.selmenix.squad.R

/**
 * View binding of layout/all_cards.
 */
class AllCardsBinding(
    val root: View,
    val backButton: TextView,
    val recycler: RecyclerView,
    val cardLockedView: CardLockedView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AllCardsBinding {
            val root = inflater.inflate(R.layout.all_cards, parent, false)
            // A null parent is skipped silently, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return AllCardsBinding(
                root,
                ViewCompat.requireViewById(root, R.id.back_button),
                ViewCompat.requireViewById(root, R.id.recycler),
                ViewCompat.requireViewById(root, R.id.card_locked_view)
            )
        }
    }
}
