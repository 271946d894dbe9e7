/*
 * Shows a blocker step in a game bet flow. It offers boost buttons, an optional warning and a
 * continue button. A view model is built per lorroLixId through BlockerViewModelFactory, and the
 * screen redraws from that view model's uiStateFlow. Button taps and continue go back to the view
 * model. A purchase redirect event the view model emits is passed up to the caller through
 * onBoost, with the screen type and bonus level it carries.
 */
package gamebet.blocker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.flowstate.CollectEffects
import app.flowstate.ScreenContainer
import app.weltavik.ReboostView
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withFontWeight
import app.viewmodel.flow.findActivity as currentActivity
import app.ui.components.ContinueButton
import ixtatro.ScreenType
import app.boost.BonusLevel
import com.selmenix.squad.R

@Composable
fun showBlocker(
    modifier: Modifier = Modifier,
    lorroLixId: String,
    onBoost: (type: ScreenType, level: BonusLevel) -> Unit = { _, _ -> },
) {
    ScreenContainer(
        modifier = modifier,
        previewContent = BlockerComposables.blockerLambda
    ) {
        // The factory needs an Activity to reach its dependency entry point, so if
        // currentActivity() returns null the !! throws here rather than building a view model
        // without one.
        val activity = currentActivity()!!
        // The key includes lorroLixId, so each game keeps its own view model in the store
        // instead of reusing another game's.
        val viewModel = viewModel<LeagueBoostViewModel>(
            key = "GameBlockerScreen$lorroLixId",
            factory = BlockerViewModelFactory(activity, lorroLixId)
        )
        viewModel.bindLifecycle(LocalLifecycleOwner.current)

        // Only purchase redirects are handled here; every other BoostUiEvent falls to the empty
        // else branch and is ignored by this screen.
        CollectEffects(viewModel) {
            when (it) {
                is BoostUiEvent.RedirectToPurchaseBoost -> {
                    onBoost(it.boostPurchaseScreenType, it.bonusLevel)
                }

                else -> {}
            }
        }

        // Delegating through collectAsState makes each new value on uiStateFlow trigger a
        // recomposition, so the buttons and warning always reflect the latest emitted state.
        val uiState by viewModel.uiStateFlow.collectAsState()

        Column(
            modifier = modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title text is semibold 14sp in the dark theme colour at 60% opacity.
            val textStyle = SelmenixFontFamily.withFontWeight(FontWeight.SemiBold).withFontSize(14.sp).withColor(
                LocalSelmenixColors.current.selmenixDark.copy(alpha = 0.6f)
            )
            Text(
                text = stringResource(R.string.games_bet_flow_blocker_title),
                modifier = Modifier.fillMaxWidth(),
                style = textStyle
            )
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each button gets weight(1f), so the row width is split equally after the fixed
                // spacers. For example, three states give three equal buttons, each followed by an
                // 8dp spacer, including one after the last button.
                uiState.btnStates.forEach { state ->
                    ReboostView(
                        modifier = Modifier.weight(1f),
                        state = state,
                        onClick = viewModel::onBoostClicked,
                        onLongClick = viewModel::onBoostClicked
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
            // The warning and the 16dp gap above it appear together only when the state flag is
            // set, so hiding the warning removes the gap as well.
            if (uiState.shouldShowWarningSubtitle) {
                Spacer(modifier = Modifier.height(16.dp))
                showWarning()
            }
            Spacer(modifier = Modifier.height(16.dp))

            // Continuing is left to the view model; this screen does not navigate by itself.
            ContinueButton(onClick = viewModel::continueClicked)
        }
    }
}


@Composable
fun showWarning() {
    // The warning strip uses the warm red at 20% opacity with rounded corners, and the badge and
    // text below use it at full strength.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalSelmenixColors.current.warmRed.copy(alpha = 0.2f),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The "!" badge sits on a filled warm red circle. The extra bottom padding nudges the
        // glyph upward inside it.
        Text(
            text = "!",
            modifier = Modifier
                .background(LocalSelmenixColors.current.warmRed, CircleShape)
                .padding(start = 8.dp, end = 8.dp, bottom = 1.dp),
            style = SelmenixFontFamily.withFontWeight(FontWeight.SemiBold).withFontSize(14.sp).withColor(
                Color.White
            )
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.games_bet_flow_blocker_warning),
            style = SelmenixFontFamily.withFontWeight(FontWeight.SemiBold).withFontSize(14.sp).withColor(
                LocalSelmenixColors.current.warmRed
            )
        )
    }
}
