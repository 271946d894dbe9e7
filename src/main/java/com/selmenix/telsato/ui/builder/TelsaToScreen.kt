/*
 * Builds the avatar editor screen. TelsaToScreen collects the view model's UI state and one-off
 * effects, and turns the effects into toasts, banner messages, navigation, sharing jobs or
 * finishing the activity. It then hands all of that to BuilderLayout. Both functions are driven by
 * the bottom sheet's swipe offset: the screen converts the offset and the measured screen height
 * from pixels into the avatar preview height and the visible sheet height. BuilderLayout draws its
 * children in a fixed stacking order, so later ones appear on top.
 */
package com.selmenix.telsato.ui.builder

import app.ui4.currentActivity
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import avatar.sheet.AvatarRememberSaveDestination
import app.animation2.OutlinedTextState
import app.avatar.AnimatedActionButton
import app.avatar.AvatarBackgroundImage
import app.avatar.AvatarBottomSheet
import app.avatar.AvatarHeader
import app.avatar.AvatarItemList
import app.avatar.AvatarSheetValue
import app.avatar.AvatarState
import app.avatar.StatusMessage
import app.avatar3.UiItem
import app.flowstate.CollectEffects
import app.presentation.controllerView
import app.presentation.rememberController
import com.ramcosta.composedestinations.utils.currentDestinationAsState
import com.ramcosta.composedestinations.utils.currentDestinationFlow
import kotlinx.coroutines.launch

/**
 * Stateless apart from the preview-height animation flags. Every size arrives already in dp from
 * the caller, and every user action is forwarded through the callback parameters.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BuilderLayout(
    modifier: Modifier,
    state: AvatarState,
    avatarHeight: Dp,
    parts: List<UiItem>,
    sheetState: SwipeableState<AvatarSheetValue>,
    sheetVisibleHeight: Dp,
    screenHeight: Int,
    isSharing: Boolean = false,
    bannerState: OutlinedTextState = remember { OutlinedTextState() },
    onMainButtonClick: () -> Unit = {},
    onSaveClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    navController: NavHostController = rememberNavController(),
    onSheetClose: () -> Unit = {},
    onShareClick: () -> Unit = {},
) {
    BoxWithConstraints(modifier = modifier) {
        // Drawn first, so every later child of this box is painted over the background.
        AvatarBackgroundImage.showAvatarBackground(Modifier.fillMaxSize(), state.background, state.isDefaultBackground)

        // A height of 0.dp means the screen has not been measured yet, so the preview is skipped.
        // Leaving this branch discards the remembered flags below, and they start over when it
        // returns.
        if (avatarHeight != 0.dp) {
            val isSheetVisible = state.bottomSheetLayoutState.visible
            var animateHeight by remember { mutableStateOf(false) }
            // Keeps animating toward avatarHeight even while the raw value is in use, so the
            // animated value is not stale when animation is switched on.
            val animatedHeight = animateDpAsState(avatarHeight, tween(durationMillis = 750))
            var isFirstRun by remember { mutableStateOf(true) }
            // The preview height follows the sheet without animation until its visibility changes for the first time
            LaunchedEffect(isSheetVisible) {
                if (isFirstRun) {
                    isFirstRun = false
                } else {
                    // Never reset inside this block, so once the sheet has shown or hidden after
                    // the first run, every later height change animates over 750 ms.
                    animateHeight = true
                }
            }
            // derivedStateOf also reads animateHeight, so flipping the flag recomputes the height
            // without new keys.
            val previewHeight by remember(animatedHeight, avatarHeight) {
                derivedStateOf { if (animateHeight) animatedHeight.value else avatarHeight }
            }
            AvatarItemList(
                Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .height(previewHeight),
                parts.map { it.asset },
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .align(Alignment.BottomCenter)
                .windowInsetsPadding(WindowInsets.systemBars)
                .padding(bottom = 8.dp)
        ) {
            AnimatedVisibility(
                visible = state.userInfosVisible,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(120.dp),
                enter = fadeIn(tween(durationMillis = 500)),
                exit = fadeOut(tween(durationMillis = 500)),
            ) {
                // Runs the content built from the current state as the body of the
                // fade-in/fade-out visibility scope.
                with(AnimatedContentLambda(state)) { invoke() }
            }
            Spacer(Modifier.height(20.dp))
            // The visibility flag from the state is passed in, so the button is never removed from
            // the column, and the 20 dp spacer above it stays in place.
            AnimatedActionButton(
                Modifier
                    .height(56.dp)
                    .fillMaxWidth(),
                onMainButtonClick,
                state.overviewButtonIsVisible,
            )
        }

        with(AvatarBottomSheet) {
            // sheetPadding receives the raw float of the visible sheet height in dp, and height
            // receives the screen height in pixels.
            AvatarBottomSheetLayout(
                state = state.bottomSheetLayoutState,
                swipeableState = sheetState,
                sheetPadding = sheetVisibleHeight.value,
                height = screenHeight,
                navController = navController,
                onDismiss = onSheetClose,
            )
        }

        // Placed after the sheet so the header stays drawn above it, inset below the status bar.
        AvatarHeader(
            Modifier
                .fillMaxWidth(0.9f)
                .align(Alignment.TopCenter)
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(top = 8.dp),
            state.headerState,
            isSharing,
            onSaveClick,
            onCloseClick,
            onShareClick,
        )

        StatusMessage(
            Modifier
                .fillMaxWidth(0.9f)
                .align(BiasAlignment(0f, 1f))
                .offset(y = -sheetVisibleHeight - 16.dp),
            bannerState,
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun TelsaToScreen(
    modifier: Modifier = Modifier,
    model: TelsaToViewModel = viewModel<TelsaToViewModel>().apply { BindLifecycle() },
) {
    val activity = currentActivity()
    val context = LocalContext.current
    val density = LocalDensity.current
    val shareState = rememberController()
    val scope = rememberCoroutineScope()
    val bannerState = remember { OutlinedTextState() }
    val navController = rememberNavController()
    val destination by navController.currentDestinationAsState()
    val uiState = model.uiStateFlow.collectAsState()

    // Keyed on Unit, so a single collector forwards every destination change to the model for as
    // long as the screen is composed.
    LaunchedEffect(Unit) {
        navController.currentDestinationFlow.collect { current ->
            model.onDestinationChanged(current)
        }
    }

    CollectEffects(model) { effect: BuilderUiEffect ->
        when (effect) {
            is BuilderUiEffect.DisplayToast -> {
                Toast.makeText(context, effect.message, Toast.LENGTH_LONG).show()
            }
            // All three effects end the screen the same way. If no activity is found, nothing
            // happens.
            BuilderUiEffect.Finished, BuilderUiEffect.Dismissed, BuilderUiEffect.NavigateBack -> activity?.finish()
            is BuilderUiEffect.DisplayMessage -> bannerState.state.value = effect.message
            BuilderUiEffect.OpenRememberSave -> {
                // Skips navigating when the remember-save destination is already showing, so
                // repeated effects do not stack copies of it.
                if (destination != AvatarRememberSaveDestination) {
                    navController.navigate("avatar_remember_save")
                }
            }
            BuilderUiEffect.Share -> {
                // Launched in the composition's scope, so the job is cancelled if the screen
                // leaves composition.
                scope.launch { SubmitAvatarRequestJob(shareState, uiState).run() }
            }
        }
    }

    // Starts at 0 px until onSizeChanged reports the real height. Until then the preview height is
    // 0.dp, unless the sheet is visible with a positive offset.
    var screenHeight by remember { mutableStateOf(with(density) { 0.dp.roundToPx() }) }
    val sheetState = rememberSwipeableState(AvatarSheetValue.MEDIUM)
    val isSharing by shareState.loading.collectAsState()

    // Back presses go to the model instead of finishing directly; the model answers through the
    // effects handled above.
    BackHandler(onBack = model::onCloseClick)
    controllerView(shareState)

    // A visible sheet with a positive offset sizes the preview down to the sheet's top edge. For
    // example, a 1200 px offset at density 2.5 gives 480 dp. Otherwise the preview uses the full
    // measured height.
    val avatarHeight = if (uiState.value.bottomSheetLayoutState.visible && sheetState.offset.value > 0f) {
        with(density) { sheetState.offset.value.toDp() }
    } else {
        with(density) { screenHeight.toDp() }
    }

    BuilderLayout(
        modifier = modifier.onSizeChanged { screenHeight = it.height },
        state = uiState.value,
        avatarHeight = avatarHeight,
        parts = uiState.value.assets,
        sheetState = sheetState,
        sheetVisibleHeight = with(density) { (screenHeight - sheetState.offset.value).toDp() },
        screenHeight = screenHeight,
        isSharing = isSharing,
        bannerState = bannerState,
        onMainButtonClick = { model.onMainButtonClick() },
        onSaveClick = model::saveAvatar,
        onCloseClick = model::onCloseClick,
        navController = navController,
        onSheetClose = { activity?.finish() },
        onShareClick = model::onShareClick,
    )
}
