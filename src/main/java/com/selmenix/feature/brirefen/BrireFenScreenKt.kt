/*
 * Shows a tap-driven sequence of recap screens and connects it to a view model.
 * BrireFenNavigationRoute supplies the back action. BrireFenRoute gets the view model, collects
 * its state, effects and animation specs, and forwards each user action to a view model method.
 * BrireFenContent draws the current screen with a crossfade, overlays a progress bar and a close
 * button, and turns short taps into next or previous calls. The screenshot loader's capture status
 * is copied into the share state, so share controls can show loading while a capture runs.
 */
package com.selmenix.feature.brirefen

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.flowstate.CollectEffects as CollectUiEffect
import app.progress.SelvaTraBar
import app.recap.RecapViewDisposableEffect
import app.recap.rememberBrireFenLoader
import screen.stack.ScreenStackProvider
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.share2.ShareState
import app.share2.ShareType
import app.share2.rememberShareState
import com.selmenix.squad.R
import challenges.dranovio.ui.clickableWithoutIndication as noRippleClickable
import kotlinx.coroutines.launch
import layout.alignWithBias
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import brirefen.ui.BrireFenUiState

@Composable
fun BrireFenContent(
    modifier: Modifier,
    state: BrireFenUiState,
    shareButtonController: ShareState,
    lottiesSpec: Map<String, LottieCompositionSpec>,
    onNext: () -> Unit = {},
    onPrevious: () -> Unit = {},
    onClose: () -> Unit = {},
    onShare: (ShareType) -> Unit = {},
    onFinish: () -> Unit = {},
) {
    val lottieCompositions =
        lottiesSpec.map { (key, spec) ->
            key to rememberLottieComposition(spec)
        }

    val isPressed = remember {
        mutableStateOf(false)
    }

    Box(
        modifier = modifier
            .background(Color(0xFF2E0846))
            .pointerInput(Unit) {
                // Width of the touch area in pixels, read once when the gesture block starts;
                // because the key is Unit, the block is not restarted on recomposition.
                val width = size.width
                detectTapGestures(
                    onPress = { offset ->
                        val startTimeMillis = System.currentTimeMillis()
                        isPressed.value = true
                        // Wait for the pointer to be released
                        awaitRelease()
                        // Quick taps on the left quarter go back, anywhere else goes forward
                        if (System.currentTimeMillis() - startTimeMillis < 200L) {
                            // Presses held 200 ms or longer call neither handler. For example, a
                            // 150 ms tap at x = 300 on a 1080 px wide area compares 300 > 270 and
                            // calls onNext, while the same tap at x = 200 calls onPrevious.
                            if (offset.x > width / 4) {
                                onNext()
                            } else {
                                onPrevious()
                            }
                        }
                        isPressed.value = false
                    }
                )
            },
    ) {
        // Fades between screens over 500 ms whenever state.currentScreen changes; a null screen
        // shows a plain black box, and any RecapItem subtype not listed renders nothing.
        Crossfade(
            targetState = state.currentScreen,
            animationSpec = tween(500),
            label = "BrireFenScreen",
        ) { screen ->
            when (screen) {
                is RecapItem.Presentation -> {
                    PresentationScreen(Modifier.fillMaxSize(), screen)
                }
                is RecapItem.Sport -> {
                    // A spec stored under "Sport_<type>" takes precedence for the front animation;
                    // without one, the front animation falls back to the type's raw resource, and
                    // the back animation always comes from a raw resource.
                    val lottieSpec = lottiesSpec["Sport_${screen.type}"]
                        ?: LottieCompositionSpec.RawRes(screen.type.getFrontLottieRes())
                    SportRecap(
                        Modifier.fillMaxSize(),
                        screen,
                        lottieSpec,
                        LottieCompositionSpec.RawRes(screen.type.getBackLottieRes()),
                        shareButtonController,
                        onShare,
                    )
                }
                null -> {
                    Box(Modifier.fillMaxSize().background(Color.Black))
                }
                is RecapItem.End -> {
                    GeneralRecap(Modifier.fillMaxSize(), screen, shareButtonController, onShare)
                }
                else -> {}
            }
        }

        // The bar is shown only while selvaTraBarUiState is non-null, which the non-null assertion
        // below depends on.
        AnimatedVisibility(
            visible = state.selvaTraBarUiState != null,
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .statusBarsPadding()
                .alignWithBias(this, 0f, -0.98f),
        ) {
            // Pausing comes from state.progressIsPause, and the bar's completion is reported
            // through onFinish, which the route maps to onTimerEnd.
            SelvaTraBar(
                Modifier.fillMaxWidth(),
                state = state.selvaTraBarUiState!!,
                onComplete = onFinish,
                isPaused = state.progressIsPause
            )
        }

        // Bias (0.9, -0.92) places the close button near the top-right corner, below the status
        // bar, and its click has no ripple.
        Box(modifier = Modifier
            .align(BiasAlignment(0.9f, -0.92f))
            .statusBarsPadding()) {
            Image(
                painter = painterResource(R.drawable.ic_close_grey),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .noRippleClickable(onClick = { onClose() }),
            )
        }
    }
}

@Composable
fun BrireFenRoute(
    modifier: Modifier,
    onBack: () -> Unit = {},
) {
    // The view model is scoped to the current ViewModelStoreOwner, so it survives recomposition,
    // and BindLifecycle is invoked on each composition of this route.
    val brireFenViewModel: BrireFenViewModel = viewModel()
    brireFenViewModel.BindLifecycle()
    val brireFenUiState: BrireFenUiState by brireFenViewModel.uiStateFlow.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val shareButtonController = rememberShareState()

    val brireFenLoader = rememberBrireFenLoader()

    val context = LocalContext.current
    val isCapturing by brireFenLoader.isCapturing.collectAsState()
    // Writing here on every recomposition keeps the share button's loading flag equal to the
    // loader's capture status.
    shareButtonController.isLoading.value = isCapturing

    // Keyed on Unit, so onRun is called once each time this route enters composition, receiving
    // the share state it may update.
    LaunchedEffect(Unit) {
        brireFenViewModel.onRun(shareButtonController)
    }

    // Each effect emitted by the view model is mapped to a UI action here rather than inside the
    // view model.
    CollectUiEffect(brireFenViewModel) { effect: RecapEffect ->
        when (effect) {
            RecapEffect.Close -> {
                onBack()
            }
            RecapEffect.Back -> {
                // Back only clears the share loading flag; navigation away happens through Close.
                shareButtonController.isLoading.value = false
            }
            is RecapEffect.TakeScreenShot -> {
                // The capture runs in this composition's scope, so it is cancelled if the route
                // leaves composition.
                coroutineScope.launch {
                    brireFenLoader.takeScreenshot(effect)
                }
            }
            // Restart only shows the generic error title as a short toast.
            RecapEffect.Restart -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.common_error_title),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // Ties the loader's lifetime to this composition through a disposable effect.
    RecapViewDisposableEffect(brireFenLoader)

    // Per-sport animation specs, keyed as "Sport_<type>", used as overrides in the content.
    val lottiesSpec by brireFenViewModel.sportLabels.collectAsState()

    BrireFenContent(
        modifier = modifier,
        state = brireFenUiState,
        shareButtonController = shareButtonController,
        lottiesSpec = lottiesSpec,
        onNext = {
            brireFenViewModel.onNext()
        },
        onPrevious = {
            brireFenViewModel.onPrevious()
        },
        onClose = {
            brireFenViewModel.onFinishClick()
        },
        onShare = {
            brireFenViewModel.onShareClick(it)
        },
        onFinish = {
            brireFenViewModel.onTimerEnd()
        }
    )
}

@Composable
fun BrireFenNavigationRoute(
    navigator: DestinationsNavigator
) {
    val screenStack = ScreenStackProvider.rememberScreenStack()
    // On back, the "brireFen" entry is popped from the screen stack before navigating up.
    BrireFenRoute(
        modifier = Modifier.fillMaxSize(),
        onBack = {
            screenStack.pop("brireFen")
            navigator.navigateUp()
        }
    )
}
