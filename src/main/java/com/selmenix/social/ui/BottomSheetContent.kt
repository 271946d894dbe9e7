/*
 * Shows the full-size MainScreen, wired to the activity's bottom-sheet controller, only while
 * readonlyFlag is true; otherwise it draws nothing.
 */
package com.selmenix.social.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

@Composable
fun BottomSheetContent(
    activity: MainActivity
) {
    // collectAsState recomposes this function on each new flag value, so MainScreen appears or
    // disappears as the flag changes.
    val readonlyState = activity.blockingInitHandler.readonlyFlag.collectAsState().value
    if (readonlyState) {
        MainScreen(
            modifier = Modifier.fillMaxSize(),
            bottomSheetModalController = activity.bottomSheetModalController
        )
    }
}
