package com.selmenix.social.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.actions.UiActionDispatcher
import app.holders.NavigationHelper
import app.modal.BottomSheetController
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.NavHostEngine
import screen.stack.ScreenStackProvider

/**
 * Hosts NavHostContent on the session's screen stack: each screen the stack hands on is dispatched to the UI, and the
 * navigation helper is the host's full-screen navigator.
 */
@Composable
fun ScreenStackProvider(
    initialRoute: NavGraphSpec,
    engine: NavHostEngine,
    navController: NavHostController,
    bottomSheetModalController: BottomSheetController,
    context: Context,
    actionDispatcher: UiActionDispatcher,
    navigationHelper: NavigationHelper,
) {
    val screenStack = ScreenStackProvider.rememberScreenStack()
    LaunchedEffect(screenStack) {
        screenStack.events.collect { actionDispatcher.dispatch(it) }
    }
    // The first route stays the host's start: the user's token, stored mid-onboarding, must not restart it on home.
    val content = remember(engine, navController) {
        NavHostContent(initialRoute, engine, navController, bottomSheetModalController, context, screenStack, navigationHelper)
    }
    content()
}
