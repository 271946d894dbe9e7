package com.selmenix.social.ui

import androidx.navigation.NavHostController
import app.logging.Analytics
import com.ramcosta.composedestinations.navigation.navigate as navigateTo
import app.recap.RecapActionEvent
import recap3.ShowRecapAction
import brirefen.route.BrireFenRoute as BralaNoRoute

class RetryActionLambda(
    private val action: ShowRecapAction,
    private val navController: NavHostController,
) : () -> Unit {
    /**
     * Behaves like the confirm action: the recap action is logged first, then the yearly recap
     * route opens.
     */
    override fun invoke() {
        Analytics.trackEvent(
            RecapActionEvent(action),
        )
        navController.navigateTo(BralaNoRoute)
    }
}
