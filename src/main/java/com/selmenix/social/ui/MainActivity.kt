package com.selmenix.social.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import com.selmenix.social.DelayedFlagCoroutine
import com.selmenix.social.SocialStateHolder
import common.InjectingActivity
import holder.ScreenStateHolder
import kotlinx.coroutines.launch

/**
 * Host of the Compose main screen. Its fields are filled by the Hilt component
 * (MainComponentImpl.injectMainActivity) before onCreate, as for the first main screen; the screen
 * shows once blockingInitHandler's start work is done.
 */
class MainActivity : InjectingActivity<ScreenStateHolder, MainActivity>(ScreenStateHolder::injectMainActivity, hiltViewModels = true) {

    lateinit var bottomSheetModalController: app.modal.BottomSheetController
    lateinit var coreMecanics: app.debug.DebugFlags
    lateinit var userManager: account.sync.UserSync
    lateinit var gamesHeaderFirstLaunch: gamesheader.GamesHeaderFirstLaunch
    lateinit var adsService: app.ads.AdsRepository
    lateinit var startingStepsScheduler: app.steps.RewardEventCoordinator
    lateinit var blockingInitHandler: SocialStateHolder
    lateinit var intentBundleDeeplinkProvider: app.deeplink2.ManualDeeplinkProvider
    lateinit var experimentManager: app.game.ExperimentManager
    lateinit var trackingService: app.logging.Analytics.TrackingEventListener
    lateinit var youtubeFullScreenController: app.youtube.FullscreenController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch(block = DelayedFlagCoroutine(blockingInitHandler))
        // The start-up steps (home's invitation sheet ...) run while the app is in front and the user signed in.
        startingStepsScheduler.observeIsLoggedInStateFlows()
        val content = MainContentLambda(this)
        setContent { content.Content() }
    }

    object IntentFactory {
        /** As the first main screen's createIntent: each value is stored as a string in the "MAIN_ACTIVITY_BUNDLE" bundle. */
        fun createIntent(context: Context, notifPath: Map<String, Any>): Intent =
            Intent(context, MainActivity::class.java).apply {
                putExtra("MAIN_ACTIVITY_BUNDLE", Bundle().apply { notifPath.forEach { putString(it.key, it.value.toString()) } })
            }
    }
}
