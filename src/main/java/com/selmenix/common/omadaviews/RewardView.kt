/*
 * Shows one reward entry by switching between four child layouts held in an inflated binding:
 * reward, progress, unlock, and a level panel that both level and division entries share.
 * setUpView picks a branch from the RewardModel subtype. Each branch sets the visibility of all
 * four child roots, so exactly one section shows, and then fills that section from the model.
 * setOnClick registers a listener that runs the given function only while clickEnabled is true,
 * and init and every setUpView branch set it to true.
 */
package com.selmenix.common.omadaviews

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import rewards.RewardModel
import res.DrawableIds
import res.StringIds
import databinding.RewardViewBinding

class RewardView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned only in init, yet nullable, so every setter reads it through ?.let and does nothing
     * if it is null.
     */
    private var binding: RewardViewBinding?
    private var clickEnabled = false

    init {
        // Passing true for attachToParent adds the inflated layout as a child of this
        // ConstraintLayout.
        binding = RewardViewBinding.inflate(LayoutInflater.from(context), this, true)
        clickEnabled = true
    }

    companion object {
        private const val GOLDEN_COLOR = "#9787A5"
    }

    /**
     * Replaces any earlier listener, and clickEnabled is read at click time rather than when the
     * listener is registered.
     */
    fun setOnClick(function: () -> Unit) {
        setOnClickListener {
            if (clickEnabled) function()
        }
    }

    /**
     * Dispatches on the model subtype and re-enables clicks in each branch before filling the
     * matching section.
     */
    fun setUpView(model: RewardModel) {
        when (model) {
            is RewardModel.Division -> {
                clickEnabled = true
                setUpDivisionView(model)
            }

            is RewardModel.Level -> {
                clickEnabled = true
                setUpLevelView(model)
            }

            is RewardModel.Progress -> {
                clickEnabled = true
                setUpProgressView(model)
            }

            is RewardModel.Reward -> {
                clickEnabled = true
                setUpRewardView(model)
            }

            is RewardModel.Unlock -> {
                clickEnabled = true
                setUpUnlockView(model)
            }
        }
    }

    private fun setUpUnlockView(model: RewardModel.Unlock) {
        binding?.let { vb ->
            vb.rewardView.root.visibility = GONE
            vb.progressView.root.visibility = GONE
            vb.unlockView.root.visibility = VISIBLE
            vb.levelView.root.visibility = GONE
            vb.unlockView.apply {
                // Writes the unlock gem count with type argument 1, the same type every gem view
                // in this class uses.
                unlockGemView.setGemCountByType(model.gemCount, 1)
            }
        }
    }

    private fun setUpRewardView(model: RewardModel.Reward) {
        binding?.let { vb ->
            vb.rewardView.root.visibility = VISIBLE
            vb.progressView.root.visibility = GONE
            vb.unlockView.root.visibility = GONE
            vb.levelView.root.visibility = GONE
            vb.rewardView.apply {
                // Resets gem view and avatar to their defaults first, because the steps below only
                // ever switch to the avatar.
                rewardGemView.visibility = VISIBLE
                rewardAvatar.visibility = GONE

                val txt =
                    context.getString(StringIds.rewardAmount, model.amount)

                rewardText.text = txt

                // A null count, or one of zero or less, leaves the gem view as it was; the boost
                // check below follows the same rule.
                model.gems?.let { gemCount ->
                    if (gemCount > 0) {
                        rewardGemView.setGemCountByType(gemCount, 1)
                    }
                }

                model.boost?.let { boostMultiplier ->
                    if (boostMultiplier > 0) {
                        rewardGemView.setBoostView(boostMultiplier)
                    }
                }

                // If both imageUrl and avatar are set, both loads target rewardAvatar and the
                // avatar URL is requested last.
                if (model.imageUrl != null) {
                    rewardGemView.visibility = GONE
                    rewardAvatar.visibility = VISIBLE
                    rewardAvatar.load(model.imageUrl)
                }

                if (model.avatar != null) {
                    rewardGemView.visibility = GONE
                    rewardAvatar.visibility = VISIBLE
                    rewardAvatar.load(model.avatar?.avatarUrl)
                }
            }
        }
    }

    private fun setUpProgressView(model: RewardModel.Progress) {
        binding?.let { vb ->

            vb.rewardView.root.visibility = GONE
            vb.progressView.root.visibility = VISIBLE
            vb.unlockView.root.visibility = GONE
            vb.levelView.root.visibility = GONE

            vb.progressView.apply {
                progressBar.apply {
                    setBackgroundProgressColor(GOLDEN_COLOR)
                    // Scales the model's progress by 1/100, so a progress of 45 becomes 0.45f.
                    setProgress(model.progress / 100f)
                }

                progressGemView.visibility = VISIBLE
                progressIvAvatar.visibility = GONE

                // A count of exactly 1 takes the singular string; any other count, including 0,
                // takes the plural, so 3 gives title + plural text formatted with 3.
                val text: SpannableString = if (model.count == 1) {
                    SpannableString(model.title + context.getString(StringIds.progressSingular, model.count))
                } else {
                    SpannableString(model.title + context.getString(StringIds.progressPlural, model.count))
                }

                // Colours only the first character white, so the combined title and count text
                // must be at least one character long or setSpan throws.
                text.setSpan(ForegroundColorSpan(Color.WHITE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                model.gems?.let { gemCount ->
                    if (gemCount > 0) {
                        progressGemView.setGemCountByType(gemCount, 1)
                    }
                }

                model.boost?.let { boostMultiplier ->
                    if (boostMultiplier > 0) {
                        progressGemView.setBoostView(boostMultiplier)
                    }
                }

                if (model.imageUrl != null) {
                    // INVISIBLE rather than GONE keeps the gem view's space in the layout while
                    // the avatar shows.
                    progressGemView.visibility = INVISIBLE
                    progressIvAvatar.visibility = VISIBLE
                    progressIvAvatar.load(model.imageUrl)
                }

                if (model.avatar != null) {
                    progressGemView.visibility = INVISIBLE
                    progressIvAvatar.visibility = VISIBLE
                    progressIvAvatar.load(model.avatar?.avatarUrl)
                }

                // Assigned last, once the span is already on the text.
                progressText.text = text
            }
        }
    }

    private fun setUpLevelView(model: RewardModel.Level) {
        binding?.let { vb ->
            vb.rewardView.root.visibility = GONE
            vb.progressView.root.visibility = GONE
            vb.unlockView.root.visibility = GONE
            vb.levelView.root.visibility = VISIBLE
            vb.levelView.apply {

                icon.setImageResource(DrawableIds.levelIcon)
                title.text = context.getString(StringIds.levelTitle)

                // A positive gem count swaps the level subtitle for the gem reward subtitle;
                // otherwise the subtitle is formatted with the level number.
                if (model.gemCount > 0) {
                    subtitle.text = context.getString(StringIds.gemRewardSubtitle)
                } else {
                    subtitle.text = context.getString(StringIds.levelSubtitle, model.levelNumber)
                }

                // Level 5 shows as "5" above "Niv.", split by the newline.
                value.text = "${model.levelNumber}\nNiv."
                levelGemView.visibility = if (model.gemCount > 0) VISIBLE else GONE
                // Called even when the count is 0 and the view is GONE, so its contents always
                // match the current model.
                levelGemView.setGemCountByType(model.gemCount, 1)
            }
        }
    }

    /**
     * Reuses the level panel, and only the icon, strings and suffix differ, so division 3 shows
     * "3" above "Div.".
     */
    private fun setUpDivisionView(model: RewardModel.Division) {
        binding?.let { vb ->
            vb.rewardView.root.visibility = GONE
            vb.progressView.root.visibility = GONE
            vb.unlockView.root.visibility = GONE
            vb.levelView.root.visibility = VISIBLE
            vb.levelView.apply {

                icon.setImageResource(DrawableIds.divisionIcon)
                title.text = context.getString(StringIds.divisionTitle)

                if (model.gemCount > 0) {
                    subtitle.text = context.getString(StringIds.gemRewardSubtitle)
                } else {
                    subtitle.text = context.getString(StringIds.divisionSubtitle, model.divisionNumber)
                }

                value.text = "${model.divisionNumber}\nDiv."
                levelGemView.visibility = if (model.gemCount > 0) VISIBLE else GONE
                levelGemView.setGemCountByType(model.gemCount, 1)
            }
        }
    }
}
