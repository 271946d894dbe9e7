/*
 * Logs the given ShowRecapAction to Analytics as a RecapActionEvent, then navigates the controller
 * to BralaNoRoute. The event is tracked before navigation on every invoke.
 */
package com.selmenix.social.ui

import androidx.navigation.NavHostController
import app.logging.Analytics
import com.ramcosta.composedestinations.navigation.navigate as navigateTo
import app.recap.RecapActionEvent
import recap3.ShowRecapAction
import brirefen.route.BrireFenRoute as BralaNoRoute

class ConfirmActionLambda(
    private val action: ShowRecapAction,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        Analytics.trackEvent(
            RecapActionEvent(action),
        )
        navController.navigateTo(BralaNoRoute)
    }
}
