/*
 * Public stats card view that writes a User's win rate, matches played and bets won into its
 * inflated layout and exposes the card.
 */
package com.selmenix.common.omadaviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import h9.PublicStatsBinding
import w9.User
import w9.matchesPlayed

class PublicProfileStatsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private var binding: PublicStatsBinding? = null

    init {
        binding = PublicStatsBinding.inflate(LayoutInflater.from(context), this)
    }

    fun getcardview(): MaterialCardView? = binding?.card

    fun setUpView(user: User) {
        binding?.apply {

            percent.text = "${user.winRate}%"


            matchesLabel.text =
                "matchs joués"

            // Lowercases whatever text the title already holds, so calls after the first leave it
            // unchanged.
            title.text =
                title.text.toString().lowercase()
            matches.text = user.matchesPlayed.toString()
            wins.text = user.betsWon.toString()
        }
    }
}
