/*
 * A ConstraintLayout that renders a shareable stats card for one BetStat value. The constructor
 * inflates the card layout, keeps its binding and queues a ShareCardBackgroundTask on the inflated
 * root. setUpView first puts every shared view back into a base state, then hands off to the
 * helper for the concrete BetStat subtype, which may override that base state. Only after the
 * helper has run is the name painted with a gradient, because the gradient's width is measured
 * from the text the helper leaves in tvName.
 */
package com.selmenix.common.omadaviews

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.selmenix.squad.R
import databinding.ShareGenericCardBinding
import app.share.sticker.ShareCardBackgroundTask
import app.locale.BetStat

class ShareGenericCard(
    context: Context,
    attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet) {

    /**
     * Assigned once in init from the inflated root; every setup method writes to the card only
     * through this binding.
     */
    val binding: ShareGenericCardBinding

    init {
        // Inflated with attachToRoot false and then added by hand, so the returned view is the
        // layout's own root and can be passed to bind.
        val rootView = LayoutInflater.from(context).inflate(R.layout.share_generic_card, this, false)
        this.addView(rootView)
        binding = ShareGenericCardBinding.bind(rootView)
        // Queued with post instead of run inline, so the task runs later from the view's message
        // queue rather than during construction.
        rootView.post(ShareCardBackgroundTask(this))
    }

    private fun setUpBetWonView(betStat: BetStat.BetStatWon) {
        with(binding) {
            tvName.text = null
            tvFriendCodeValue.text = null
            // Every variant except the rank one resets the winner value to the same literal
            // percentage.
            tvWinnerValue.text = "0%"
            // DEFAULT_VALUE fills the format argument, so the won-games text always shows a count
            // of 0 here.
            tvDescription.text = context.getString(R.string.profile_stats_cards_won_games, DEFAULT_VALUE)
            ivImage.setImageResource(R.drawable.share_image_won_bet)
        }
    }

    /**
     * Undoes the base state set by setUpView by showing the avatar, user code and crown, hiding
     * the image and enlarging the description to 36sp.
     */
    private fun setUpDefaultView(betStat: BetStat.BetStatDefault) {
        with(binding) {
            ivAvatar.visibility = VISIBLE
            tvCodeUser.visibility = VISIBLE
            tvCodeUserValue.visibility = VISIBLE
            ivImage.visibility = GONE
            ivCrown.visibility = VISIBLE
            tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
            tvCodeUserValue.text = null
            tvWinnerValue.text = "0%"
            tvFriendCodeValue.text = DEFAULT_VALUE.toString()
            tvDescription.text = null
            ivAvatar.load(null)
            tvCodeUser.text = context.getString(R.string.profile_stats_cards_friends_code)
            tvName.text = context.getString(R.string.profile_share_card_title)
            // Replaces the friends-code title that setUpView set just before dispatching here.
            tvFriendCodeTitle.text = context.getString(R.string.common_matchs)
        }
    }

    private fun setUpPlayedGames(betStat: BetStat.BetStatPlayed) {
        with(binding) {
            tvName.text = null
            tvFriendCodeValue.text = null
            tvWinnerValue.text = "0%"
            tvDescription.text = context.getString(R.string.profile_stats_cards_played_games, DEFAULT_VALUE)
            ivImage.setImageResource(R.drawable.share_image_game_count)
        }
    }

    private fun setUpRankView(betStat: BetStat.BetStatRank) {
        with(binding) {
            // A null bestRank shows "-" after the label, so a bestRank of 3 gives the label, a
            // space, then "3".
            tvDescription.text = context.getString(R.string.profile_stats_cards_best_position) + " " + (betStat.bestRank ?: "-")
            tvName.text = null
            tvFriendCodeValue.text = null
            tvWinnerValue.text = "0%"
            ivImage.setImageResource(R.drawable.share_image_default_rank)
        }
    }

    fun setUpView(shareCardModel: BetStat) {
        with(binding) {
            // Reset on every call so that a card first set up as the default variant shows the
            // normal layout when set up again with another variant.
            ivAvatar.visibility = GONE
            tvCodeUser.visibility = GONE
            tvCodeUserValue.visibility = GONE
            ivImage.visibility = VISIBLE
            ivCrown.visibility = GONE
            tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            tvFriendCodeTitle.text = context.getString(R.string.profile_stats_cards_friends_code)
            tvWinnerTitle.text = context.getString(R.string.profile_stats_cards_winner)
            // The base state above runs before this branch, so a helper's assignments win wherever
            // both touch the same view.
            when (shareCardModel) {
                is BetStat.BetStatPlayed -> {
                    setUpPlayedGames(shareCardModel)
                }

                is BetStat.BetStatWon -> {
                    setUpBetWonView(shareCardModel)
                }

                is BetStat.BetStatDefault -> {
                    setUpDefaultView(shareCardModel)
                }

                is BetStat.BetStatRank -> {
                    setUpRankView(shareCardModel)
                }
            }
            // Paints the name with a horizontal gradient spanning the text width
            with(tvName) {
                val textScaleX: Float
                val gradient = intArrayOf(Color.parseColor("#FDB699"), Color.parseColor("#FFF500"))
                val unassigned = Color.parseColor("#FDB699") // also set the fallback color
                val colorsS = GradientDrawable.Orientation.LEFT_RIGHT
                // The pixel width of the current name text under this paint becomes the gradient's
                // end x.
                textScaleX = paint.measureText(text.toString()) // width of the rendered text

                // Runs diagonally from (0,0) to (text width, text size); null positions spread the
                // two colors evenly, and CLAMP repeats the end colors past the edges.
                val textShader: Shader =
                    LinearGradient(
                        0f,
                        0f,
                        textScaleX,
                        this.textSize,
                        gradient,
                        null,
                        Shader.TileMode.CLAMP
                    )
                this.setTextColor(unassigned)   // applies fallback color
                // While the paint has a shader, text is drawn with the shader rather than the
                // solid color set just above.
                paint.shader = textShader // sets gradient to TextView
            }
        }
    }


    companion object {
        /**
         * Stands in for every count the card shows, so descriptions and the friend code all read
         * 0.
         */
        private const val DEFAULT_VALUE = 0
    }
}
