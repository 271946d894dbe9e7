/*
 * Renders one user's weekly recap into an inflated card layout: avatar, rank, win percentage,
 * multiplier and reward panels. The caller passes an image URL, the user's archive, a rewards
 * source and a carried diamond count to bindRecap. That method fills every view through the
 * binding created at construction. For ranks 1 to 3 it hands off to showRanking, which switches
 * the card to podium mode by toggling the same ranking views the other ranks use.
 */
package com.selmenix.weeklysummary.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import coil.load
import databinding.WeeklyRecapCardBinding
import formatting.format
import ranking.winPercentage
import recap.RecapDrawables
import recap.RecapStrings
import reward.Rewards
import user.User

class WeeklyRecapCard(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Set once in init; each method runs through binding?.run and does nothing while it is null.
     */
    private var binding: WeeklyRecapCardBinding? = null

    init {
        // Passing this as parent attaches the inflated layout directly inside the card.
        binding = WeeklyRecapCardBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bindRecap(
        imageUrl: String,
        archive: User.Archive,
        rewards: Rewards,
        carry: Int
    ) {
        binding?.run {
            ivAvatar.load(imageUrl)

            val rank = archive.rank
            val percent = archive.winPercentage()
            tvPosition.text = rank.format()
            // A multiplier of 2 gives the text "x2".
            tvWeeklyMultiplier.text = buildString {
                append('x')
                append(archive.multiplier)
            }

            // reward panels are shown only when there is something to show
            clAsset.isVisible = archive.reward.item() != null || archive.reward.diamonds > 0
            // The diamond panel also appears for a carried balance alone, e.g. 0 new diamonds and
            // a carry of 3.
            clDiams.isVisible = archive.reward.diamonds > 0 || 0 < carry


            // Only ranks 1, 2 and 3 get the podium view; any other rank shows the truncated win
            // percentage, so 87.9 becomes "87%".
            when (rank) {
                1 -> showRanking(RecapDrawables.RANK_1,rank, percent)
                2 -> showRanking(RecapDrawables.RANK_2,rank, percent)
                3 -> showRanking(RecapDrawables.RANK_3,rank, percent)
                else->{
                    with(tvPercentWinning){
                        setPercent("${percent.toInt()}%", rank)
                    }
                    // These visibilities are the exact inverse of those set in showRanking.
                    clRanking.isVisible = true
                    ivCrown.isVisible = false
                    tvPercentWinning.isVisible = true
                    ivRank.isVisible = false

                }
            }


            // With an item reward, that item takes the main slot and diamonds plus carry share the
            // second panel.
            archive.reward.item().apply {
                //item reward
                if (this != null) {
                    rewards.icon()?.run { ivWeeklyRewards.setImageResource(this) }
                    tvWeeklyRewardNumbers.text = "x1"

                    //diamond reward
                    ivDiamondWeekly.setImageResource(
                        when (0 < archive.reward.diamonds) {
                            true -> RecapDrawables.DIAMOND
                            else -> RecapDrawables.NO_DIAMOND
                        }
                    )

                    // 5 diamonds with a carry of 2 give "x7 ", with a trailing space.
                    tvDiamondNumbers.text = buildString {
                        append('x')
                        append(archive.reward.diamonds.plus(carry))
                        append(' ')
                    }

                    //if no item reward
                } else {
                    //diamonds take the reward slot
                    if (0 < archive.reward.diamonds) {
                        ivWeeklyRewards.setImageResource(RecapDrawables.DIAMOND)
                        tvWeeklyRewardNumbers.text = buildString {
                            append("x")
                            append(archive.reward.diamonds)
                        }
                    }
                    ivDiamondWeekly.setImageResource(RecapDrawables.NO_DIAMOND)
                    // Only the carry is counted in this branch, e.g. "x3".
                    tvDiamondNumbers.text = buildString {
                        append('x')
                        append(carry)
                    }

                }
            }
        }
    }


    /** Shows the podium view for the top three ranks. */
    fun showRanking(finalDrawableResource: Int,finalUserRank: Int,finalWeeklyVote: Float){
        binding?.run{

            ivRank.isVisible = true
            ivRank.setImageResource(finalDrawableResource)
            // The text here is the formatted rank, whereas other ranks pass a percentage string.
            tvPercentWinning.setPercent((finalUserRank.format()), finalUserRank)
            // A percent of 62.5 gives "62% " followed by the localized label.
            tvVoteCount.text = buildString {
                append(finalWeeklyVote.toInt()); append("% "); append(context.getString(
                    RecapStrings.PERCENT_LABEL))
            }

            clRanking.isVisible = false
            ivCrown.isVisible = true
            tvPercentWinning.isVisible = false
            ivRank.isVisible = true
        }
    }

    /**
     * Returns the card itself, so callers can use it as a plain View.
     */
    fun getcardview(): View{
        return this
    }
}
