/*
 * Renders the season pass dialog from a view model. PassDialog collects the model's UI state,
 * turns its effects into a dismissal, and hosts PassDialogLoadingContent in a full-width Dialog
 * over a tinted box. PassDialogLoadingContent holds no state: it draws stacked gradient layers, a
 * bordered card whose content animates on the loading flag, and a close button, and reports taps
 * only through callbacks. Every dismissal inside PassDialog goes through one lambda that clears
 * showDetails before calling the caller's onDismiss.
 */
package app.filter

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.activity.compose.LocalActivity as LocalActivityHelper
import androidx.hilt.navigation.compose.hiltViewModel
import app.flowstate.CollectEffects as EffectHandler
import app.season.ui.DialogUi
import layout.alignWithBias as alignByBias
import app.ui.modifier.gradientBackground
import app.ui.modifier.gradientBackgroundWithBorder
import app.ui.modifier.shapedBackground
import com.selmenix.beldavex.ui.dialog.DialogPassViewModel
import com.selmenix.beldavex.ui.dialog.SeasonDialogEffect
import com.selmenix.squad.R

/**
 * The default view model comes from passViewModel, so it is already lifecycle-bound before its
 * state is collected.
 */
@Composable
fun PassDialog(
    modifier: Modifier = Modifier,
    viewModel: DialogPassViewModel = passViewModel(),
    onDetails: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Each emission of uiStateFlow recomposes this function with the new DialogUi.
    val uiState by viewModel.uiStateFlow.collectAsState()
    // Shared by the dialog's dismiss request, both effects and the close button; showDetails is
    // reset first so a reopened dialog starts without details.
    val onResetAndDismiss = {
        viewModel.updateUiState { copy(showDetails = false) }
        onDismiss()
    }

    // Either effect, a finished season or TelsaToIsPurchase, closes the dialog through the same
    // reset-and-dismiss path.
    EffectHandler(viewModel) { effect: SeasonDialogEffect ->
        when (effect) {
            is SeasonDialogEffect.SeasonIsFinished -> onResetAndDismiss()
            is SeasonDialogEffect.TelsaToIsPurchase -> onResetAndDismiss()
        }
    }

    // The non-null assertion means this must compose where an Activity is provided, otherwise it
    // throws.
    val activity = LocalActivityHelper.current!!

    // Scrim behind the dialog; the Dialog opens in its own window, so this box does not size it.
    Box(
        modifier.shapedBackground(RectangleShape, Color(0xE62F0A73)),
        Alignment.TopStart,
    ) {
        // Without the platform default width, the content's fillMaxWidth spans the window and only
        // the 13 dp side padding narrows the card.
        Dialog(
            onDismissRequest = onResetAndDismiss,
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
            ),
        ) {
            // Height comes from the full width before padding: a 360 dp window gives about 606 dp
            // tall (360 / 0.594) with 334 dp of content width.
            PassDialogLoadingContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.594f)
                    .padding(horizontal = 13.dp),
                ui = uiState,
                onDetails = onDetails,
                onDismiss = onResetAndDismiss,
                onSeeRewards = viewModel::seeRewards,
                onPurchase = {
                    viewModel.purchaseTelsaTo(activity = activity)
                },
            )
        }
    }
}

/** The pass dialog's view model, bound to the lifecycle of the screen that shows the dialog. */
@Composable
fun passViewModel(): DialogPassViewModel = hiltViewModel<DialogPassViewModel>().also { it.BindLifecycle() }

/**
 * Draws only from ui and forwards taps to the callbacks, so the defaults alone are enough to show
 * it.
 */
@Suppress("MagicNumber")
@Composable
fun PassDialogLoadingContent(
    modifier: Modifier = Modifier,
    ui: DialogUi = DialogUi(),
    onDetails: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onSeeRewards: () -> Unit = {},
    onPurchase: () -> Unit = {},
) {
    // Children stack in declaration order, each later one drawn over the earlier ones.
    Box(modifier, Alignment.TopStart) {
        // The three layers differ only in bottom padding (6, 3, 0 dp) and second-colour alpha
        // (0x99, 0x4D, 0x21); the bottom 3 dp show only the faintest layer, 3 to 6 dp show two,
        // and above that all three, giving a stepped edge.
        Spacer(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(bottom = 6.dp)
                    .gradientBackground(
                        RoundedCornerShape(16.dp),
                        Brush.linearGradient(
                            listOf(
                                Color(0xE694E5FF),
                                Color(0x99EB00FF),
                            ),
                        ),
                    ),
        )

        Spacer(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(bottom = 3.dp)
                    .gradientBackground(
                        RoundedCornerShape(16.dp),
                        Brush.linearGradient(
                            listOf(
                                Color(0xE694E5FF),
                                Color(0x4DEB00FF),
                            ),
                        ),
                    ),
        )

        // Drawn on top and reaching full height, so it alone fills the lowest strip.
        Spacer(
            modifier =
                Modifier
                    .fillMaxSize()
                    .gradientBackground(
                        RoundedCornerShape(16.dp),
                        Brush.linearGradient(
                            listOf(
                                Color(0xE694E5FF),
                                Color(0x21EB00FF),
                            ),
                        ),
                    ),
        )

        // The card stops 9 dp above the bottom, leaving the stepped layers visible beneath it.
        Box(
            Modifier
                .fillMaxSize()
                .padding(top = 1.dp, bottom = 9.dp)
                .gradientBackgroundWithBorder(
                    RoundedCornerShape(16.dp),
                    Brush.linearGradient(
                        listOf(
                            Color(0xFF4F15D3),
                            Color(0xFF032562),
                        ),
                    ),
                    BorderStroke(
                        3.dp,
                        Brush.linearGradient(
                            listOf(
                                Color(0xFF00E9FF),
                                Color(0xFF3290FF),
                                Color(0xFFE85CFF),
                            ),
                        ),
                    ),
                ),
            Alignment.TopStart,
        ) {
            // Re-runs the transition whenever ui.isLoading flips.
            AnimatedContent(
                ui.isLoading,
                label = "Loading_animation",
            ) {
                // The result is invoked at once by the trailing (); onSeeRewards feeds its
                // onDetails and the outer onDetails feeds onLearnMore.
                PaywallDialogContent(
                    paywall = ui,
                    onDismiss = onDismiss,
                    onDetails = onSeeRewards,
                    onPurchase = onPurchase,
                    onLearnMore = onDetails,
                )()
            }
        }

        // Drawn last so it sits above the card; clipping before clickable keeps the click feedback
        // circular.
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            Modifier
                .alignByBias(this, 0.88f, -0.93f)
                .clip(CircleShape)
                .size(24.dp)
                .clickable(onClick = onDismiss),
            contentScale = ContentScale.FillBounds,
        )
    }
}
