/*
 * Builds the profile panel for the no-bet case by inflating its layout into itself, styling the
 * coin icon and styling the ask-bet button with its colour list and a corner ratio of 0.5.
 * getcardview exposes the inner card, and setFriendUi shows or hides the ask button and the
 * subtitle as a pair; each member does nothing while the binding is null.
 */
package com.selmenix.publicprofile.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import palette.ButtonColors
import profilebinding.NoBetProfileBinding
import viewstyle.applyButtonStyle
import viewstyle.applyIconStyle

class NoBetProfileView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private var binding: NoBetProfileBinding? = null

    init {
        binding = NoBetProfileBinding.inflate(LayoutInflater.from(context), this)

        binding?.let {
            it.ivCoinNoBet.applyIconStyle()

            // The colour state list comes from the shared button palette, so this button follows
            // the same state colours as other buttons that use it.
            it.btnAskBet.applyButtonStyle(
                ContextCompat.getColorStateList(context, ButtonColors.askBet),
                cornerRatio = 0.5f
            )
        }
    }

    fun getcardview(): MaterialCardView? {
        return binding?.cardView
    }

    /**
     * GONE is used instead of INVISIBLE, so for a non-friend the button and the subtitle take no
     * space and the rest of the constraint layout closes up around them.
     */
    fun setFriendUi(isFriend: Boolean) {
        if (isFriend) {
            binding?.btnAskBet?.visibility = View.VISIBLE
            binding?.tvNoBetSubtitle?.visibility = View.VISIBLE

        } else {
            binding?.btnAskBet?.visibility = View.GONE
            binding?.tvNoBetSubtitle?.visibility = View.GONE
        }
    }
}
