/*
 * Wraps a navigator as a () -> Unit callback that navigates up when invoked.
 */
package com.selmenix.games.ui.boosts.boostpurchase

import com.ramcosta.composedestinations.navigation.DestinationsNavigator as ScreenNavigator

class ClickCallbackLambda(
    private val callback: ScreenNavigator,
) : () -> Unit {
    override fun invoke() {
        callback.navigateUp()
    }
}
