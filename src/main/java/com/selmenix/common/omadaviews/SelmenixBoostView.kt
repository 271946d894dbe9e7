/*
 * Clickable boost toggle with four visual states from BoostType. setBoost must provide the
 * contract, the league id and an optional callback before a click has any effect. updateBoostView
 * only records the state and restyles the text and icon. onClick is attached as the view's own
 * listener after the first layout post, and each click flips the selection, reports it to the
 * contract, runs the callback and redraws.
 */
package com.selmenix.common.omadaviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import resources.ColorIds
import d9.DrawableIds
import f9.BoostContract
import h9.BoostBinding
import j9.setTextStyle

class SelmenixBoostView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), View.OnClickListener {

    enum class BoostType {
        TEAM_BOOST_ENABLE,
        TEAM_BOOST_DISABLE,
        BOOST_ENABLE,
        BOOST_DISABLE
    }

    /**
     * Set by setBoost. While it is null, onClick does nothing.
     */
    private var contract: BoostContract? = null
    private var gameLeagueId: String? = null
    private var callback: (() -> Unit)? = null
    /**
     * The current state. onClick only switches it between BOOST_ENABLE and BOOST_DISABLE.
     */
    private var boostType: BoostType? = null
    private var binding: BoostBinding?

    init {
        binding = BoostBinding.inflate(LayoutInflater.from(context), this)
        // Posted so the text view has its laid-out height when the radius is computed.
        binding?.tvBoost?.post {
            updateCornerRadius()
        }
    }

    private fun updateCornerRadius() {
        val drawable = (binding?.tvBoost?.background as? GradientDrawable)
        // The full height is used as the radius, or 0 if the view or its height is missing. This
        // only has an effect when the background is a GradientDrawable.
        drawable?.cornerRadius = binding?.tvBoost?.height?.toFloat() ?: 0f
        // The view becomes its own click listener only here, so taps before this posted call do
        // not reach onClick.
        super.setOnClickListener(this)
    }

    fun setBoost(boostType: BoostType, gameLeagueId: String, contract: BoostContract, callback: (() -> Unit)? = null) {
        this.contract = contract
        this.gameLeagueId = gameLeagueId
        this.callback = callback
        updateBoostView(boostType)
    }

    fun updateBoostView(boostType: BoostType) {
        binding?.apply {
            this@SelmenixBoostView.boostType = boostType
            when (boostType) {
                BoostType.TEAM_BOOST_ENABLE -> {
                    tvBoost.setTextColor(ContextCompat.getColor(context, ColorIds.textOnAccent))
                    tvBoost.background = ContextCompat.getDrawable(context, DrawableIds.bgBoostEnabled)
                    ivBoost.setImageResource(DrawableIds.icTeamBoostOn)
                    // Only the team-enabled icon is turned to 320 degrees. Every other state
                    // resets the rotation to 0.
                    ivBoost.rotation = 320f
                }

                BoostType.TEAM_BOOST_DISABLE -> {
                    tvBoost.setTextColor(ContextCompat.getColor(context, ColorIds.textMuted))
                    tvBoost.setTextStyle(ContextCompat.getColorStateList(root.context, ColorIds.outline), alpha = 0.5f)
                    ivBoost.setImageResource(DrawableIds.icTeamBoostOff)
                    ivBoost.rotation = 0f
                }

                BoostType.BOOST_ENABLE -> {
                    tvBoost.setTextColor(ContextCompat.getColor(context, ColorIds.textOnAccent))
                    tvBoost.background = ContextCompat.getDrawable(context, DrawableIds.bgBoostEnabled)
                    ivBoost.setImageResource(DrawableIds.icBoostOn)
                    ivBoost.rotation = 0f
                }

                BoostType.BOOST_DISABLE -> {
                    tvBoost.setTextColor(ContextCompat.getColor(context, ColorIds.textMuted))
                    tvBoost.setTextStyle(ContextCompat.getColorStateList(root.context, ColorIds.outline), alpha = 0.5f)
                    ivBoost.setImageResource(DrawableIds.icBoostOff)
                    ivBoost.rotation = 0f
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // The view must be enabled and the contract must report the boost as possible. A null
        // contract fails this check.
        if (isEnabled && contract?.isBoostable() == true) {
            isSelected = !isSelected
            // Team states are left unchanged, so for them a click only flips isSelected.
            if (boostType == BoostType.BOOST_DISABLE) {
                boostType = BoostType.BOOST_ENABLE
            } else if (boostType == BoostType.BOOST_ENABLE) {
                boostType = BoostType.BOOST_DISABLE
            }
            // For example, BOOST_DISABLE with isSelected false becomes BOOST_ENABLE and calls
            // setBoosted(id, true). If gameLeagueId is null the method returns here, after
            // selection and type have already flipped, so neither the callback nor the redraw
            // happens.
            contract?.setBoosted(
                gameLeagueId
                    ?: return, isSelected
            )
            callback?.invoke()
            // Redraws with the possibly updated type. If the type is null it returns without
            // redrawing.
            updateBoostView(boostType?.let { it } ?: return)
        }
    }
}
