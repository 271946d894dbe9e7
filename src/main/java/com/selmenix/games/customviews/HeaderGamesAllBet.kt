/*
 * Header for the all-bets section. bindBetInfo fills a title built from the bet count, a fixed
 * description, and an action button whose click runs the caller's function. The layout is inflated
 * into this view at construction, so bindBetInfo can be called at any time after that.
 */
package com.selmenix.games.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.HeaderGamesAllBetBinding
import design.StringIds
import i0.b_2
import localization.CommonStringIds

class HeaderGamesAllBet(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var binding: HeaderGamesAllBetBinding? = null

    init {
        binding =
            HeaderGamesAllBetBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun invokeClickFunction(
        function: () -> Unit,
        view: View
    ) {
        // Runs the caller's function once for each click on the action button.
        function.invoke()
    }

    /**
     * betAllAmount is formatted into the all_bet_count string, so 5 fills that string's slot with
     * 5. Each call replaces the button's click listener, so only the latest function runs.
     */
    fun bindBetInfo(betAllAmount: Int, function: () -> Unit) {
        binding?.apply {
            this.tvTitle.text = b_2.a(
                context.getString(StringIds.all_bet_count, betAllAmount),
                0
            )
            this.tvDescription.text = context.getString(CommonStringIds.all_bet_description)
            this.btnAction.text = context.getString(CommonStringIds.all_bet_action)
            this.btnAction.setOnClickListener { invokeClickFunction(function, it) }
        }
    }
}
