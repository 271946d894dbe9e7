/*
 * Shows the outcome of a settled bet. The view hides itself unless both a bet and a result are
 * given. Otherwise it picks one of three presentations (cancelled, won or lost) by comparing the
 * result and the prediction by enum name. It then fills the score, status text, status color and
 * mascot image from the bet's fields.
 */
package com.selmenix.games.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import bets.GameBets.BetItem
import databinding.GameBetResultBinding
import resources.ColorIds
import resources.DrawableIds
import resources.StringIds
import result.ResultStatus

class GameBetResultView(context: Context, attrs: AttributeSet?): ConstraintLayout(
    context, attrs) {

    /**
     * Inflated into this layout at construction, so the child views exist before the first
     * showResult call.
     */
    private var binding: GameBetResultBinding? = GameBetResultBinding.inflate(LayoutInflater.from(context), this)

    fun showResult(userBet: BetItem?, gameResult: ResultStatus?) {
        if (userBet != null && gameResult != null) {
            this.visibility = View.VISIBLE
            binding?.apply {
                // Reset to visible on each call because the cancelled branch hides the mascot, and
                // the same view may be shown again with another result.
                ivMascot.visibility = View.VISIBLE
                userBet.apply {
                    if(gameResult.name == ResultStatus.CANCELLED.name) {
                        ivMascot.visibility = View.GONE
                        tvScore.text = actualScore.toString()
                        tvStatus.apply {
                            text = context.getString(StringIds.betCancelled)
                            setTextColor(ContextCompat.getColor(context, ColorIds.inactiveText))
                        }

                    } else {
                        // The bet counts as won only when both enum names match; every other
                        // non-cancelled result takes the lost branch.
                        if (prediction.name == gameResult.name) {
                            tvStatus.setTextColor(ContextCompat.getColor(context, ColorIds.wonText))
                            // The won case shows the potential reward in the score field and
                            // appends the actual reward with a plus sign, using 0 when
                            // actualReward is null.
                            tvScore.text = potentialReward.toString()
                            tvStatus.text =
                                context.getString(StringIds.betWon) + " +${context.getString(
                                    StringIds.coinsAmount, (actualReward ?: 0).toString())}"

                            ivMascot.setImageResource(DrawableIds.mascotWon)
                        } else {
                            tvStatus.setTextColor(ContextCompat.getColor(context, ColorIds.lostText))
                            tvScore.text = actualScore.toString()
                            tvStatus.text =
                                context.getString(StringIds.betLost) + " ${context.getString(
                                    StringIds.coinsAmount, (actualReward ?: 0).toString())}"
                            ivMascot.setImageResource(DrawableIds.mascotLost)
                        }
                    }
                }
            }
        } else {
            this.visibility = View.GONE
        }
    }
}
