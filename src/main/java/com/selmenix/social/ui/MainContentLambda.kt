package com.selmenix.social.ui

import app.theme.AppTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.flags.LeagueFlags
import app.steps.LocalStartingStepsScheduler
import app.util.BooleanUtils
import org.koin.androidx.compose.KoinAndroidContext

/**
 * Wraps the scaffold in the app theme so everything under it reads the same theme values.
 */
internal class MainContentLambda(
    private val activity: MainActivity,
) {
    @Composable
    fun Content() {
        // The Koin context of the running app (HomeContent injects through it), and what the screens of the tree read
        // from their host: the league flag (the debug flag, as the first main screen's squad page gives it) and the
        // start-up steps' scheduler.
        KoinAndroidContext {
            AppTheme {
                val leagueFlag by activity.coreMecanics.debugEnabled.collectAsState(initial = false)
                CompositionLocalProvider(
                    LeagueFlags.LocalLeagueFlag provides BooleanUtils.wrap(leagueFlag),
                    LocalStartingStepsScheduler provides activity.startingStepsScheduler,
                ) {
                    ScaffoldContent(activity = activity)
                }
            }
        }
    }
}
