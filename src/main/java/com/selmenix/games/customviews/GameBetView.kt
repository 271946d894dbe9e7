/*
 * Lets the user pick a bet stake with plus and minus buttons and shows the resulting payout. A tap
 * changes the stake by one. A long press starts a runnable on the main looper that repeats every
 * 100 ms while the button stays pressed, with a step that grows with the current value. Every
 * change goes through setBetValue, which keeps the stake at zero or above, writes it into the
 * bound BetDetail, recomputes the payout and notifies the Contract. setContract has to come before
 * bindBetDetail, since the boost views and the available-coin limit are read from the contract
 * there.
 */
package com.selmenix.games.customviews

import model.BetDetail
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selmenix.common.omadaviews.SelmenixBoostView
import resources.ColorIds
import contracts.Contract
import extensions.applyViewStyle
import databinding.GameBetBinding
import bets.GameBets.BetItem
import kotlin.math.roundToInt

class GameBetView(context: Context, attrs: AttributeSet?) :ConstraintLayout(context, attrs){

    private var binding: GameBetBinding? = null
    private var betDetail: BetDetail? = null
    private var multiplier: Double? = 1.0
    private var contract: Contract? = null
    /**
     * Upper limit for the long-press step size and the gate for increases; refreshed from
     * contract.availableCoins() in bindBetDetail and after each value change.
     */
    var availableValues = 350

    /**
     * Both handlers post to the main thread, so the repeat runnables can touch the views directly.
     */
    val incrementHandler = Handler(Looper.getMainLooper())
    val decrementHandler = Handler(Looper.getMainLooper())

    init {
        // Inflate the layout and attach it to the binding
        binding = GameBetBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.apply {
            tvValue.applyViewStyle(top = ContextCompat.getColorStateList(context, ColorIds.betValueBackground), radiusRatio = 0.5f)

            ivIncrement.setOnClickListener {
                onIncrementClick(it)
            }

            ivDecrement.setOnClickListener {
                onDecrementClick(it)
            }

            ivIncrement.setOnLongClickListener {
                onIncrementLongClick(it)
            }

            ivDecrement.setOnLongClickListener {
                onDecrementLongClick(it)
            }
        }

    }

    // Calculate and update the payout UI
    private fun updatePayout(detail: BetDetail, multiplier: Double?) {
        binding?.apply {
            var boost = 1.0
            if (detail.hasBoost) boost += 0.1 // Apply boost
            if (teamBoostView.isSelected) boost += 0.1 // Apply team boost
            // Payout is amount × multiplier × boost, rounded, and a null multiplier gives 0; e.g.
            // amount 100, multiplier 1.5 and both boosts on gives 100 × 1.5 × 1.2 = 180.
            tvPayout.text = (detail.amount * (multiplier ?: 0.0) * boost).roundToInt().toString()
        }
    }

    // Handle single taps on increment button
    private fun onIncrementClick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        val currentValue = binding?.tvValue?.text?.toString()?.toInt() ?: 0
        setBetValue(currentValue + 1)
    }

    // Handle single taps on decrement button
    private fun onDecrementClick(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        val currentValue = binding?.tvValue?.text?.toString()?.toInt() ?: 0
        setBetValue(currentValue - 1)
    }

    // Trigger increment repeatedly when long pressed and held
    private fun onIncrementLongClick(view: View): Boolean {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        incrementHandler.postDelayed(incrementRunnable, 0)
        // Returns false, so the long press is not reported as consumed.
        return false
    }

    // Trigger decrement repeatedly when long pressed and held
    private fun onDecrementLongClick(view: View): Boolean {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        decrementHandler.postDelayed(decrementRunnable, 0)
        return false
    }

    // Clamp the value to prevent exceeding available points
    fun Int.clampToAvailable(): Int {
        // Caps a step at availableValues; with 30 available, a step of 50 becomes 30.
        return if (this > availableValues) availableValues else this
    }

    fun setExpanded(expand: Int, animate: Boolean = false) {
        // Only VISIBLE and GONE are handled; any other value, such as INVISIBLE, does nothing.
        when (expand) {
            VISIBLE -> binding?.expandable?.d(animate)
            GONE -> binding?.expandable?.c(animate)
        }
    }

    fun setContract(contract: Contract) {
        this.contract = contract
    }

    fun setViewEnabled(enabled: Boolean) {
        val visibilityMode = if (enabled) VISIBLE else GONE
        binding?.ivIncrement?.visibility = visibilityMode
        binding?.ivDecrement?.visibility = visibilityMode
    }

    fun setValueText(value: Int) {
        binding?.tvValue?.text = value.toString()
    }

    fun showBet(betItem: BetItem?, isTeamBoostEnabled: Boolean) {
        binding?.apply {
            // Returns early, changing nothing, when there is no bet item.
            val betValue = betItem?.actualScore ?: return
            setValueText(betItem.actualScore)
            // Payout for a placed bet is its score times its odds, rounded, e.g. 40 × 2.5 = 100.
            val payout = betValue * betItem.odds
            tvPayout.text = payout.roundToInt().toString()
            boostView.isEnabled = false
            teamBoostView.isEnabled = false
            boostView.updateBoostView(if (betItem.isBoostEnabled) SelmenixBoostView.BoostType.BOOST_ENABLE else  SelmenixBoostView.BoostType.BOOST_DISABLE)
            teamBoostView.updateBoostView(if (isTeamBoostEnabled) SelmenixBoostView.BoostType.TEAM_BOOST_ENABLE else SelmenixBoostView.BoostType.TEAM_BOOST_DISABLE)
        }
    }

    // Bind initial BetDetail and multiplier values to the UI
    fun bindBetDetail(detail: BetDetail, multiplier: Double?, isTeamBoostEnabled: Boolean) {
        binding?.apply {
            // Initialize boost and team boost views based on bet detail
            contract?.apply {
                // Only the personal boost recomputes the payout when toggled; the team boost state
                // is read from teamBoostView.isSelected on the next updatePayout call.
                boostView.setBoost(
                    if (detail.hasBoost) SelmenixBoostView.BoostType.BOOST_ENABLE else SelmenixBoostView.BoostType.BOOST_DISABLE,
                    detail.boostCount,
                    this,
                    onToggle = { updatePayout(detail, multiplier) }
                )

                teamBoostView.setBoost(
                    if (isTeamBoostEnabled) SelmenixBoostView.BoostType.TEAM_BOOST_ENABLE else SelmenixBoostView.BoostType.TEAM_BOOST_DISABLE,
                    detail.boostCount,
                    this
                )

                teamBoostView.setSelected(isTeamBoostEnabled)
            }

            // The limit, detail and multiplier are stored before the first payout update, so later
            // taps and long presses work on the same values.
            availableValues = contract?.availableCoins() ?: 0
            betDetail = detail
            this@GameBetView.multiplier = multiplier

            setValueText(detail.amount)
            updatePayout(detail, multiplier)
        }
    }

    // Set the value of the bet manually
    fun setBetValue(value: Int) {
        var newValue = value
        // Negative input is clamped to 0. An increase is dropped when no coins are available,
        // judged against the displayed value, so decreases still go through.
        if (newValue <= 0) {
            newValue = 0
        } else if (availableValues <= 0 && (binding?.tvValue?.text?.toString()?.toInt() ?: 0) < newValue) {
            return // Reject increasing the value if no available points left
        }

        binding?.tvValue?.text = newValue.toString()
        // The new amount is written into the shared BetDetail before the available coins are
        // re-read and the contract is notified.
        betDetail?.amount = newValue
        availableValues = contract?.availableCoins() ?: 0
        betDetail?.let { updatePayout(it, multiplier) }
        contract?.onBetValueChanged()
    }

    // Runnable for auto-increment when long pressed
    val incrementRunnable = object : Runnable {
        override fun run() {
            val currentValue = binding?.tvValue?.text?.toString()?.toInt() ?: 0
            // Removes any queued copy of itself before rescheduling, so only one repeat loop runs;
            // the loop ends once the button is no longer pressed.
            incrementHandler.removeCallbacks(this)
            if (binding?.ivIncrement?.isPressed == true) {
                // Determine increment step based on current value
                val step = when {
                    // Below 10 the step equals the current value, so the stake doubles: 3 → 6 → 12
                    // → 22. From 10 to 99 it adds 10, and from 100 on it adds 50, each step capped
                    // by availableValues.
                    currentValue in 10..99 -> 10.clampToAvailable()
                    currentValue >= 100 -> 50.clampToAvailable()
                    else -> currentValue.clampToAvailable()
                }

                setBetValue((currentValue + step).let { if (it == 0) 1 else it }) // A zero result falls back to 1
                incrementHandler.postDelayed(this, 100)
            }
        }
    }

    // Runnable for auto-decrement when long pressed
    val decrementRunnable = object : Runnable {
        override fun run() {
            val currentValue = binding?.tvValue?.text?.toString()?.toInt() ?: 0
            decrementHandler.removeCallbacks(this)
            if (binding?.ivDecrement?.isPressed == true) {
                // Determine decrement step based on current value
                val newValue = when {
                    // Decrements mirror the increments: 150 → 100 → 50 → 40 … 20 → 10 → 0; below
                    // 10 it subtracts 1, and setBetValue keeps the result from going below 0.
                    currentValue in 10..99 -> currentValue - 10
                    currentValue >= 100 -> currentValue - 50
                    else -> currentValue - 1
                }
                setBetValue(newValue)
                decrementHandler.postDelayed(this, 100)
            }
        }
    }
}
