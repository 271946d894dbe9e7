/*
 * Shows one challenge's leaderboard inside a full-screen modal bottom sheet and keeps the screen
 * on while it is open. Callers build the launch intent with newIntent, which stores the challenge
 * id and origin as extras; onCreate reads them back under the same keys. Choosing a tab on the
 * leaderboard opens a public profile through the injected navigator, and going back closes the
 * activity. The two injected fields must be filled by the base class's injector before onCreate
 * composes the content, because the composed callbacks read them.
 */
package com.selmenix.challenges.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.modal.BottomSheetController
import common.InjectingActivity
import javax.inject.Inject
import app.leaderboard6.LeaderboardScreen
import app.modalsheet.ModalBottomSheet
import profilenavigation.PublicProfileNavigator
import app.tracking.ProfileOrigin
import app.theme.AppTheme
import app.ui.view.WindowStyler

class ChallengeDetailsActivity : InjectingActivity<ChallengeDetailsActivity_GeneratedInjector, ChallengeDetailsActivity>(ChallengeDetailsActivity_GeneratedInjector::injectChallengeDetailsActivity) {

    companion object {
        const val CHALLENGE_DETAILS_EXTRA_CHALLENGE = "challenge_details_extra"
        const val CHALLENGE_DETAILS_EXTRA_ORIGIN = "challenge_details_origin"

        /**
         * Both extras are written under the companion's constants, so onCreate finds them only if
         * it reads with these same keys.
         */
        fun newIntent(context: Context, challengeId: String, origin: String): Intent {
            return Intent(context, ChallengeDetailsActivity::class.java).apply {
                putExtra(CHALLENGE_DETAILS_EXTRA_CHALLENGE, challengeId)
                putExtra(CHALLENGE_DETAILS_EXTRA_ORIGIN, origin)
            }
        }
    }

    /**
     * A lateinit field read before injection throws UninitializedPropertyAccessException, so it is
     * usable only once the injector has run.
     */
    @Inject
    lateinit var profileLauncher: PublicProfileNavigator

    @Inject
    lateinit var bottomSheetController: BottomSheetController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is set on this activity's window, so it lasts only while this window is
        // showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContent {
            AppTheme {
                WindowStyler.style(window, false)
                // If the challenge extra is missing, nothing is composed inside the theme and the
                // activity shows no sheet.
                intent.extras?.getString(CHALLENGE_DETAILS_EXTRA_CHALLENGE)?.let { leaderboardId ->
                    ModalBottomSheet(
                        modifier = Modifier.fillMaxSize(),
                        sheetController = bottomSheetController,
                        content = {
                            val origin = intent.extras?.getString(CHALLENGE_DETAILS_EXTRA_ORIGIN) ?: ""
                            LeaderboardScreen(
                                leaderboardId = leaderboardId,
                                origin = origin,
                                onTabSelected = {
                                    profileLauncher.launch(
                                        this@ChallengeDetailsActivity,
                                        it,
                                        ProfileOrigin.Challenges
                                    )
                                },
                                onBack = {
                                    finish()
                                }
                            )
                        }
                    )
                }
            }
        }
    }
}
