/*
 * Hosts the main navigation and turns one-off effects from MainViewModel into UI changes.
 * MainScreen builds a navigation engine and controller, picks the start graph from the stored last
 * route, and passes both to NavigationHost. NavigationHost wraps the screen stack in a modal
 * bottom sheet and provides a NavigationHelper through a composition local. An effect either shows
 * the rating popup or starts an activity that replaces the whole task. Actions that screens
 * dispatch are collected for the host's lifetime and run by ActionCollector.
 */
package com.selmenix.social.ui

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.actions.rememberUiActionDispatcher
import app.flowstate.CollectEffects as EffectHandler
import app.holders.LocalNavigationHelper
import app.holders.NavigationHelper
import app.home.HomeNavGraph
import app.logging.Analytics
import app.modal.BottomSheetController
import app.modalsheet.ModalBottomSheet
import app.navigation.animated.rememberNavigationEngine
import com.ramcosta.composedestinations.spec.NavHostEngine as NavigationEngine
import com.ramcosta.composedestinations.spec.NavGraphSpec as NavigationGraph
import app.rating.ShowRatingPopup
import app.ui4.findActivity as currentActivity
import com.selmenix.common.timeout.TimeoutActivity
import com.selmenix.common.versionoutdated.VersionOutdatedActivity
import onboarding.OnBoardingNavGraph
import transition.ScreenTransitions

@Composable
internal fun MainScreen(
    modifier: Modifier = Modifier,
    model: MainViewModel = viewModel<MainViewModel>().also { it.BindLifecycle() },
    bottomSheetModalController: BottomSheetController,
) {
    // Activity-level calls (startActivity, overridePendingTransition, requestReview) go through
    // this activity, while intents are built from the plain context.
    val activity = currentActivity()
    val context = LocalContext.current
    val navigationEngine = rememberNavigationEngine(ScreenTransitions.lazyDefault.value)
    // The controller is remembered through the same engine it will be used with.
    val navController = navigationEngine.rememberNavController()
    // Kept across recompositions only, not in saved state; ShowRating sets it and the popup's
    // dismiss clears it.
    var isRatingVisible by remember { mutableStateOf(false) }

    // The three branches that start an activity all combine CLEAR_TASK with NEW_TASK, so the
    // started activity becomes the only one in its task.
    EffectHandler(model) { effect ->
        when (effect) {
            is MainUiEffect.ShowRating -> {
                isRatingVisible = true
            }

            MainUiEffect.RestartApp -> {
                // Relaunches MainActivity with no extras (empty map), dropping the existing task
                // and this activity with it.
                val intent =
                    MainActivity.IntentFactory
                        .createIntent(context, emptyMap())
                        .apply {
                            // Close every other activities
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        }

                activity.startActivity(intent)
                // Zero for both animation resources turns off the transition, so the restart shows
                // no animation; the call is deprecated on newer Android, hence the suppression.
                @Suppress("DEPRECATION")
                activity.overridePendingTransition(0, 0)
            }

            is MainUiEffect.ShowVersionOutdated -> {
                val intent =
                    Intent(context, VersionOutdatedActivity::class.java).apply {
                        // The outdated screen receives the update type under this exact key.
                        putExtra("MAJ_TYPE_EXTRA", effect.majType)
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                activity.startActivity(intent)
            }

            is MainUiEffect.ShowServerStatus -> {
                val intent =
                    Intent(context, TimeoutActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                        // The status data is attached under this key for TimeoutActivity.
                        putExtra("server_status_data", effect.serverStatusData)
                    }
                activity.startActivity(intent)
            }
        }
    }

    // Start graph: an empty stored last route starts at OnBoardingNavGraph, and any non-empty
    // value starts at HomeNavGraph.
    NavigationHost(
        modifier = modifier,
        engine = navigationEngine,
        navController = navController,
        initialRoute = if (model.sharedPreferences.getLastRoute().isEmpty()) {
            OnBoardingNavGraph
        } else {
            HomeNavGraph
        },
        bottomSheetModalController = bottomSheetModalController,
    )

    // Liking logs an event and asks for a review; the popup then calls dismiss, which hides it.
    if (isRatingVisible) {
        ShowRatingPopup(
            displayNativePopup = {
                Analytics.logEvent("answer like app", null)
                model.storeRatingManager.requestReview(activity)
            },
            dismiss = {
                isRatingVisible = false
            },
        )
    }
}

@Composable
fun NavigationHost(
    modifier: Modifier = Modifier,
    engine: NavigationEngine,
    navController: NavHostController,
    initialRoute: NavigationGraph,
    bottomSheetModalController: BottomSheetController,
) {
    // Remembered, so screens keep dispatching into the same instance across recompositions; the
    // same dispatcher is also handed to ScreenStackProvider.
    val actionDispatcher = rememberUiActionDispatcher()
    // Runs every action dispatched to the UI for as long as this host is composed
    LaunchedEffect(Unit) {
        actionDispatcher.actions.collect(ActionCollector)
    }

    val context = LocalContext.current
    // Built once from the first navController and kept across recompositions; the same instance
    // goes into LocalNavigationHelper and to ScreenStackProvider.
    val helper = remember { NavigationHelper(navController) }
    CompositionLocalProvider(LocalNavigationHelper provides helper) {
        // The sheet wraps the whole screen stack, so bottomSheetModalController drives a sheet
        // shown over the screens.
        ModalBottomSheet(
            modifier = modifier,
            sheetController = bottomSheetModalController,
            content = {
                ScreenStackProvider(
                    initialRoute = initialRoute,
                    engine = engine,
                    navController = navController,
                    bottomSheetModalController = bottomSheetModalController,
                    context = context,
                    actionDispatcher = actionDispatcher,
                    navigationHelper = helper,
                )
            },
        )
    }
}
