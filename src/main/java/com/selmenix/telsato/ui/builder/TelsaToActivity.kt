/*
 * Hosts the builder: it draws behind the system bars, applies the app theme, makes the bars
 * transparent with darkIcons off, and crossfades between onboarding and the builder screen based
 * on the view model's displayOnboarding flag. Closing onboarding calls the view model, which
 * updates the flag and so triggers the crossfade. When the activity is destroyed, the avatar
 * manager's coroutine scope is cancelled.
 */
package com.selmenix.telsato.ui.builder

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import app.feed2.AvatarManager
import com.selmenix.telsato.ui.onboarding.TelsaToOnboardingScreen
import kotlinx.coroutines.cancel
import app.ui.systembar.SystemBarColorSetter
import app.ui.systembar.rememberSystemBarController
import app.theme.AppTheme
import common.InjectingActivity
import navigation.NavigationFactory

class TelsaToActivity : InjectingActivity<NavigationFactory, TelsaToActivity>(NavigationFactory::injectTelsaToActivity, hiltViewModels = true) {

    private val viewModel: TelsaToActivityViewModel by viewModels()

    /**
     * Must be assigned before onDestroy runs, since onDestroy reads it; reading an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var avatarManager: AvatarManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // draw the content behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            AppTheme {

                with(rememberSystemBarController()) {
                    // Keyed on the controller, so the bar colors are applied once per controller
                    // instance rather than on every recomposition.
                    LaunchedEffect(key1 = this) {
                        SystemBarColorSetter.setSystemBarsColorDefault(
                            owner = this@with,
                            color = Color.Transparent,
                            darkIcons = false
                        )
                    }
                }

                val uiState = viewModel.uiStateFlow.collectAsState()
                // Fades over one second whenever displayOnboarding changes; true shows onboarding
                // and false shows the builder screen.
                Crossfade(
                    targetState = uiState.value.displayOnboarding,
                    modifier = Modifier.fillMaxSize(),
                    animationSpec = tween(1000),
                    label = "crossfade_on_boarding_builder"
                ) { isOnBoarding ->
                    when (isOnBoarding) {
                        true -> {
                            TelsaToOnboardingScreen(
                                modifier = Modifier.fillMaxSize(),
                                onClose = viewModel::onOnboardingEnd
                            )
                        }

                        false -> TelsaToScreen(modifier = Modifier.fillMaxSize())
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        // Cancelling ends the coroutines running in the manager's scope, and anything launched in
        // it later is cancelled at once; this runs before the superclass teardown.
        avatarManager.scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
