/*
 * Shows a full-screen Compose screen of reward cards on a purple radial gradient, padded edge to
 * edge. The RewardsUiState parcelable in the intent extra "OpeningPackCardsUiState" supplies both
 * the rewards list and the title passed to RewardsCards. Going back from RewardsCards closes the
 * activity after a short pause.
 */
package com.selmenix.libraries.cards.ui.opening

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.selmenix.libraries.navigation.domain.RewardsUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import modifiers.edgeToEdgePadding
import common.InjectingActivity
import app.reward2.RewardsCards
import app.theme.AppTheme
import app.ui.view.WindowStyler

class CardPackOpeningFullScreen : InjectingActivity<Any, CardPackOpeningFullScreen>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowStyler.style(window, false)

        setContent {
            AppTheme {

                // The caller must put the "OpeningPackCardsUiState" extra on the intent. If it is
                // absent, !! throws NullPointerException when the content is first composed.
                RewardsCards(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Brush.radialGradient(
                                listOf(Color(0xFFAD28FF), Color(0xFF330264)),
                                radius = 1000f
                            )
                        )
                        .edgeToEdgePadding(),
                    cards = intent.getParcelableExtra<RewardsUiState>(
                        "OpeningPackCardsUiState"
                    )!!.rewards,
                    title = intent.getParcelableExtra<RewardsUiState>(
                        "OpeningPackCardsUiState"
                    )!!.title,
                    onBack = {
                        lifecycleScope.launch {
                            // finish runs 200 ms after onBack fires. The coroutine lives in
                            // lifecycleScope, so if the activity is destroyed first, the coroutine
                            // is cancelled and finish never runs.
                            delay(200)
                            finish()
                        }
                    }
                )
            }
        }
    }
}
