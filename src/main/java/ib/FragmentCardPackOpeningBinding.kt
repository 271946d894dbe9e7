/*
 * Inflates the pack-opening screen and fetches its ten child views, among them three MotionLayouts
 * and three TeamCardViews, as typed fields.
 */
package ib

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.ViewCompat
import com.selmenix.common.omadaviews.TeamCardView
import com.selmenix.squad.R

/**
 * View binding of layout/fragment_card_pack_opening.
 */
class FragmentCardPackOpeningBinding(
    val root: View,
    val titleText: TextView,
    val openLayout: MotionLayout,
    val revealLayout: MotionLayout,
    val cardsLayout: MotionLayout,
    val packCard: View,
    val firstCard: TeamCardView,
    val secondCard: TeamCardView,
    val thirdCard: TeamCardView,
    val cardName: TextView,
    val cardDescription: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCardPackOpeningBinding {
            // Inflated against parent but not attached to it; attaching is left to the next line,
            // so the root is added at most once.
            val root = inflater.inflate(R.layout.fragment_card_pack_opening, parent, false)
            if (attachToParent) parent?.addView(root)
            // Arguments are positional: each lookup must stay in the order of the constructor's
            // parameters, and swapping two of one type, such as first_card and second_card, still
            // compiles but binds the wrong view.
            return FragmentCardPackOpeningBinding(
                root,
                ViewCompat.requireViewById(root, R.id.title_text),
                ViewCompat.requireViewById(root, R.id.open_layout),
                ViewCompat.requireViewById(root, R.id.reveal_layout),
                ViewCompat.requireViewById(root, R.id.cards_layout),
                ViewCompat.requireViewById(root, R.id.pack_card),
                ViewCompat.requireViewById(root, R.id.first_card),
                ViewCompat.requireViewById(root, R.id.second_card),
                ViewCompat.requireViewById(root, R.id.third_card),
                ViewCompat.requireViewById(root, R.id.card_name),
                ViewCompat.requireViewById(root, R.id.card_description)
            )
        }
    }
}
