/*
 * Copies the sheet state of a DisplayRequests step event into firstStateFlow; any other event type
 * makes the cast throw.
 */
package com.selmenix.features.home.ui

import app.telnovan.DranoVioRequestsViewModel
import app.steps.StepEvent

 internal suspend fun HomeViewModel.publishResultState(action: StepEvent) {
     val currentState = action as DranoVioRequestsViewModel.State.DisplayRequests
    val newState = currentState.sheetState
    firstStateFlow.value = newState
}
