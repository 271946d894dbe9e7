/*
 * Shows the rewards dialog. showRewardsDialog gets a RewardsViewModel for the league from a Hilt
 * entry point, routes its Claim and Dismiss actions to the caller's callbacks, and hosts
 * ClaimButton inside a Compose Dialog. ClaimButton draws a rounded white ConstraintLayout, records
 * its own layout coordinates through StateSetter, and passes them with the UI state to
 * RewardsDialogContent. DivisionIcons draws a framed highlight around an element once its
 * coordinates are known, with a left and a right icon that move back and forth.
 */
package app.competition.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui4.currentActivity
import app.lifecycle.collectWithLifecycle
import com.selmenix.libraries.navigation.domain.RewardsUiState
import com.selmenix.squad.R
import dagger.hilt.android.EntryPointAccessors
import league.model.LeagueDetailsDivisions

@Composable
fun showRewardsDialog(leagueDomain: LeagueDetailsDivisions, onDismiss: () -> Unit, openReward: (RewardsUiState) -> Unit) {
    val activity = currentActivity()
    // The factory runs only when no RewardsViewModel is stored yet for this owner, so a later
    // leagueDomain change reuses the existing view model. The result is cast to T unchecked, so
    // the provider must return a RewardsViewModel.
    val viewModel: RewardsViewModel = viewModel(factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return EntryPointAccessors.fromActivity(
                activity,
                ChangeLeagueDivisionDialogStateProvider::class.java
            ).getDialogState().create(leagueDomain) as T
        }
    })
    viewModel.BindLifecycle()
    // Claim actions pass their reward to openReward, and Dismiss actions call onDismiss.
    viewModel.collectWithLifecycle {
        when (it) {
            is RewardsAction.Claim -> openReward(it.reward)
            is RewardsAction.Dismiss -> onDismiss()
        }
    }
    // uiState is read through delegation, so each new emission recomposes the dialog content.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // The back button is ignored here, while a tap outside still reaches onDismissRequest.
    Dialog(
        // Dismissing the dialog claims as well
        onDismissRequest = { viewModel.onClaimClick() },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = true),
    ) {
        // The button's click and an outside tap both end in viewModel.onClaimClick, and whatever
        // follows comes back as an action handled above.
        ClaimButton(
            state = uiState,
            onClick = ClaimClickReference(viewModel),
        )
    }
}

/**
 * With the default EmptyAction, the content's close callback does nothing.
 */
@Composable
fun ClaimButton(
    modifier: Modifier = Modifier,
    state: ChangeLeagueDivisionDialogState,
    onClick: () -> Unit = EmptyAction,
) {
    // Holds the layout's latest coordinates; it stays null until the first layout pass reports
    // them.
    val layoutCoordinates = remember { mutableStateOf<LayoutCoordinates?>(value = null) }
    val cornerRadius = 24.dp
    // clip comes before background so the white fill takes the rounded shape. The 24 dp bottom
    // padding keeps content clear of the rounded lower corners. StateSetter is remembered so the
    // same callback instance is reused across recompositions.
    ConstraintLayout(
        modifier = modifier
            .clip(shape = RoundedCornerShape(cornerRadius))
            .background(Color.White)
            .padding(bottom = cornerRadius)
            .onGloballyPositioned(remember { StateSetter(layoutCoordinates) })
    ) {
        // this passes the ConstraintLayoutScope so the content can create its own references.
        // layoutCoordinates is passed as state rather than a value, so the content can read the
        // bounds after they arrive.
        RewardsDialogContent(
            constraints = this,
            onRecomposed = {},
            uiState = state,
            onClose = onClick,
            dialogBounds = layoutCoordinates
        )
    }
}

@Composable
fun ConstraintLayoutScope.DivisionIcons(
    highlightCoordinates: LayoutCoordinates?,
    startCoordinates: LayoutCoordinates?,
    endCoordinates: LayoutCoordinates?
) {
    val frameRef = createRef()
    // Both animatables start at 0 and are remembered, so their values survive recomposition.
    val firstAnimatable = remember { Animatable(0f) }
    val secondAnimatable = remember { Animatable(0f) }
    // The effect cancels and restarts barAnimationSequence whenever any of the three coordinates
    // changes, including a change from null to a measured value.
    LaunchedEffect(highlightCoordinates, startCoordinates, endCoordinates) {
        barAnimationSequence(highlightCoordinates, startCoordinates, endCoordinates, firstAnimatable, secondAnimatable)
    }
    // translation runs linearly from 0 to 6 over 500 ms and then back, so one full cycle takes one
    // second and repeats while this is composed.
    val translation by rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 6f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "translateAnimation"
    )
    // No frame is drawn until the highlighted element has reported its coordinates.
    if (highlightCoordinates != null) {
        val size = highlightCoordinates.size
        // The size is in pixels. With the current density, a 300 x 120 px element at density 2
        // becomes 150 x 60 dp.
        val contentSize = with(LocalDensity.current) { DpSize(size.width.toDp(), size.height.toDp()) }
        // The border width is added to each dimension, so the 150 x 60 dp example gives a 152 x 62
        // dp frame.
        val borderWidth = 2.dp
        // The frame is slightly larger than the highlighted element
        val frameSize = contentSize + DpSize(borderWidth, borderWidth)
        // remember(frameSize) keeps the same constraint lambda until the frame size changes. The
        // graphics layer reads both animatables, and both borders share the 16 dp rounded shape,
        // with the 4 dp one drawn after the 2 dp one.
        Box(
            modifier = Modifier
                .constrainAs(frameRef, remember(frameSize) { OffsetConstraintLambda(frameSize) })
                .graphicsLayer(GraphicsLayerAlphaLambda(firstAnimatable, secondAnimatable))
                .border(borderWidth, Color(0xFF7631E3), RoundedCornerShape(16.dp))
                .border(4.dp, Color(0xCC7631E3), RoundedCornerShape(16.dp))
        ) {
            val iconSize = 24.dp
            val iconSpacing = 20.dp
            // The left icon is aligned to the frame's start and pushed left by 20 to 26 dp as
            // translation moves, so the 24 dp icon sits mostly outside the frame.
            Image(
                painter = painterResource(R.drawable.ic_division_dialog_left),
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .align(Alignment.CenterStart)
                    .offset(x = -(translation.dp + iconSpacing)),
                contentScale = ContentScale.FillHeight
            )
            // The right icon mirrors the left one and moves rightwards by the same amount, so the
            // two spread apart and come back together in step.
            Image(
                painter = painterResource(R.drawable.ic_division_dialog_right),
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .align(Alignment.CenterEnd)
                    .offset(x = translation.dp + iconSpacing),
                contentScale = ContentScale.FillHeight
            )
        }
    }
}
