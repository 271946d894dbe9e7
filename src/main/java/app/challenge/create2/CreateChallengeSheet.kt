/*
 * Shows the challenge-creation flow as a tall modal bottom sheet with a header row above animated
 * pages. CreateChallengeScreen obtains the view model, collects its one-off events and its ui
 * state, and passes the state plus the view model's dismiss, next and previous handlers into
 * showSheet. showSheet tints the system bars, opens the sheet and stacks ChallengeStepContent
 * above an AnimatedContent keyed on the current page. ChallengeStepContent places previous and
 * next actions around a centered title, and swaps the next label for a spinner while the header
 * reports a pending state.
 */
package app.challenge.create2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selmenix.featues.dranovio.core.ui.create.CreateChallengeViewModel
import com.selmenix.squad.R
import app.challenge.ui.CreateChallengeHeaderUi
import app.challenge.ui.CreateChallengeUi
import app.lifecycle.collectWithLifecycle
import app.ui.card.clickable
import app.theme.AppFontFamily

/**
 * Horizontal inset applied to the header row inside the sheet.
 */
internal val SheetPadding = 16.dp

/**
 * With skipPartiallyExpanded set by default, the sheet has no half-open state and opens straight
 * to expanded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun showSheet(
    modifier: Modifier = Modifier,
    uiState: CreateChallengeUi,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onDismiss: () -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
) {
    // Tint the system bars to match the sheet
    val systemUiController = rememberSystemUiController()
    // Keyed on the controller, so the bar colors are set once per controller instance; nothing
    // here restores them when the sheet leaves.
    LaunchedEffect(systemUiController) {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = true)
        systemUiController.setNavigationBarColor(Color.White, darkIcons = true)
    }
    // Navigation-bar insets are passed as content insets so sheet content is kept clear of the
    // navigation bar.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = Color.White,
        contentWindowInsets = { WindowInsets.navigationBars },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // The header sits above the pages and is fed only from uiState.header, so its buttons
            // update independently of the page content.
            ChallengeStepContent(
                modifier = Modifier.padding(horizontal = SheetPadding),
                header = uiState.header,
                onNext = onNext,
                onPrevious = onPrevious,
            )
            // A change in uiState.currentPage starts a transition from the old page to the new
            // one.
            AnimatedContent(
                targetState = uiState.currentPage,
                modifier = Modifier.fillMaxWidth(),
                label = "pages_transitions",
                content = animatedContentLambda,
            )
        }
    }
}

/**
 * Connects the view model to the sheet: state flows down through uiState, user actions flow back
 * through the view model's handlers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CreateChallengeScreen(
    model: CreateChallengeViewModel = hiltViewModel<CreateChallengeViewModel>().apply { BindLifecycle() },
    onChallengeCreated: (challengeUiId: String) -> Unit,
) {
    // Events arrive as one-off effects rather than state; on ChallengeCreated the public id is
    // handed to the caller's navigation callback.
    model.collectWithLifecycle { effect ->
        when (effect) {
            is CreateChallengeEvent.ChallengeCreated ->
                onChallengeCreated(effect.publicId)
        }
    }
    // Collection follows the lifecycle, so updates pause while the screen is not at least started
    // and recomposition happens on each new state.
    val uiState by model.uiStateFlow.collectAsStateWithLifecycle()
    // The sheet takes 92.5% of the available height, so 800dp of space gives a 740dp sheet.
    showSheet(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(.925F),
        uiState = uiState,
        onDismiss = model::onDismissSheet,
        onNext = model::onNextClick,
        onPrevious = model::onPreviousClick,
    )
}

@Composable
internal fun ChallengeStepContent(
    modifier: Modifier = Modifier,
    header: CreateChallengeHeaderUi,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
) {
    // Animates between two colors whenever isNextEnabled flips, instead of switching the next
    // label's color instantly.
    val color by animateColorAsState(if (header.isNextEnabled) Color(0xFF6B28E6) else Color(0x2E3C3C43), label = "color_transition")

    // The row and the title are both children of this centered Box, so the title overlays the row
    // and stays centered whatever widths the side actions have.
    Box(
        modifier,
        contentAlignment = Alignment.Center,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Fades only; once the exit finishes, the previous action leaves the layout.
            AnimatedVisibility(header.showPrevious, enter = fadeIn(), exit = fadeOut()) {
                Text(
                    modifier = Modifier.alignBy(FirstBaseline).clickable(
                        onClick = onPrevious,
                    ),
                    text = stringResource(R.string.common_previous),
                    style = TextStyle(
                        color = Color(0xFF2D2338),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily,
                    ),
                )
            }
            // The weighted spacer takes all free width, pushing the next action to the end edge.
            Spacer(Modifier.weight(1f))
            // Aligned by baseline so the next label lines up with the previous label's first
            // baseline.
            Box(
                Modifier.wrapContentSize().alignByBaseline(),
                contentAlignment = Alignment.Center,
            ) {
                // The label fades to zero alpha rather than being removed, so it keeps its size
                // and the spinner appears in the same spot.
                val alpha by animateFloatAsState(if (header.isPending || !header.showNext) 0f else 1f, label = "pending_transitions")
                Text(
                    modifier = (if (header.isNextEnabled) Modifier.clickable(onClick = onNext) else Modifier)
                        .alpha(alpha)
                        .animateContentSize(),
                    text = header.nextText,
                    style = TextStyle(
                        color = color,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFontFamily,
                    ),
                )
                // The Row receiver is named explicitly because Compose layout scopes are
                // DSL-marked, so the outer RowScope is not usable implicitly from inside the Box.
                this@Row.AnimatedVisibility(
                    visible = header.isPending,
                    enter = fadeIn(tween(220, 90)) + scaleIn(tween(220, 90), initialScale = 0.92f),
                    exit = fadeOut(tween(90)),
                ) {
                    CircularProgressIndicator()
                }
            }
        }
        Text(
            stringResource(R.string.challenges_private_creation_title),
            style = TextStyle(
                color = Color(0xFF2D2338),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center,
            ),
        )
    }
}
