/*
 * Renders a boost-level picker. BoostBonusCount draws a count badge whose colors animate with
 * selection. WeltaVikScreen gets a view model keyed by lorroLixId and hands its redirect effects
 * to the caller's onBoostSelected. It also lays out one equal-width button for each entry in the
 * view model's UI state. Clicks and long clicks on a button both call onClickBoost, and the
 * continue button calls continueClicked.
 */
package app.weltavik

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.flowstate.CollectEffects
import app.flowstate.ScreenContainer
import app.theme.LocalAppColors as LocalSelmenixColors
import app.theme.AppFontFamily as SelmenixFontFamily
import app.theme.fromFamilyWeight
import app.theme.withColor
import app.theme.withFontSize
import app.theme.withTextAlign
import androidx.compose.ui.text.style.TextAlign
import app.ui.components.ContinueButton
import ui.corner.CornerShapes
import app.ui.modifier.sizeToText as fitTextStyle
import ui.autosize.SpacerHeight
import ui.autosize.SpacerWidth
import app.viewmodel.flow.findActivity
import ixtatro.ScreenType
import app.boost.BonusLevel
import com.selmenix.squad.R

@Composable
fun BoostBonusCount(
    modifier: Modifier = Modifier,
    count: String,
    selected: Boolean
) {
    // Both colors animate between their selected and unselected values, so toggling selection
    // fades the badge. Reading them through value recomposes the badge on each animation frame.
    val textColor = animateColorAsState(
        targetValue = if(selected) Color.White else Color(0xFF6422DE),
        label = "BoostBonusCountViewTextColor"
    )
    val backgroundColor = animateColorAsState(
        targetValue = if(selected) Color(0xFF6422DE) else Color(0xFFE0D3F8),
        label = "BoostBonusCountBackgroundColor"
    )
    // Nests the theme helpers to build a centered style with weight 600, size 14sp and the
    // animated text color.
    val textStyle = withTextAlign(
        align = TextAlign.Center,
        style = withColor(
            style = withFontSize(
                style = fromFamilyWeight(
                    SelmenixFontFamily,
                    FontWeight.W600
                ),
                sizeSp = 14.sp
            ),
            color = textColor.value
        )
    )
    // The background comes before the padding, so the rounded colored shape also covers the 2dp
    // side and top and the 3dp bottom insets. The same textStyle goes to both fitTextStyle and
    // Text.
    Text(text = count, modifier = modifier
        .background(
            color = backgroundColor.value,
            shape = CornerShapes.defaultShape
        ).padding(horizontal = 2.dp)
        .padding(top = 2.dp, bottom = 3.dp)
        .fitTextStyle(textStyle), style = textStyle)
}

@Composable
fun WeltaVikScreen(
    modifier: Modifier = Modifier,
    lorroLixId: String,
    onBoostSelected: (ScreenType, BonusLevel) -> Unit = { _, _ -> }
) {
    ScreenContainer(modifier, {}) {
        // The activity is handed to the factory, which resolves the view model's own factory
        // through it.
        val activity = findActivity()!!

        // Each id gets its own view model in the owner's store, and the same id reuses it. For
        // example, id "42" yields the key "GameWeltavikScreen42".
        val viewModelKey = "GameWeltavikScreen" + lorroLixId
        val viewModelFactory = WeltaVikViewModelFactory(
            activity,
            lorroLixId
        )
        // Without a store owner there is nowhere to keep the view model, so composition stops with
        // IllegalStateException.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException(
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            )
        // Uses the owner's default creation extras when it offers them, otherwise empty extras.
        val extras =
            (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        // The factory runs only when the store has no view model under this key yet.
        val viewModel: WeltaVikViewModel = viewModel(
            WeltaVikViewModel::class.java,
            viewModelStoreOwner,
            viewModelKey,
            viewModelFactory,
            extras
        )
        viewModel.bindLifecycle(LocalLifecycleOwner.current)

        // Keyed on onBoostSelected, so the handler keeps the same reference across recompositions
        // until the callback itself changes.
        val navigationHandler = remember(onBoostSelected) {
            { event: BoostPurchaseEvent ->
                if (event is BoostPurchaseEvent.RedirectToPurchaseBoost) {
                    // The is-check smart-casts the event so its screen type and bonus level can be
                    // passed on.
                    onBoostSelected(event.boostPurchaseScreenType, event.bonusLevel)
                }
            }
        }
        CollectEffects(
            viewModel,
            navigationHandler
        )
        // collectAsState starts from the flow's current value, and each new emission recomposes
        // the layout below.
        val uiState by viewModel.uiStateFlow.collectAsState()
        Column (modifier = modifier.padding(horizontal = 24.dp, vertical = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.games_bet_flow_bonus_weltavik_title), modifier = Modifier.fillMaxWidth(), style = withColor(
                style = withFontSize(
                    style = fromFamilyWeight(
                        SelmenixFontFamily,
                        FontWeight.W600
                    ),
                    sizeSp = 14.sp
                ),
                color = LocalSelmenixColors.current.selmenixDark.copy(alpha = 0.6f)
            ))
            SpacerHeight(16.dp)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // Each button takes weight 1f, so the row's width is split equally. With three
                // states each gets a third of the space left after the spacers. An 8dp spacer
                // follows every button, including the last.
                for (btnState in uiState.btnStates) {
                    // A long click does the same as a click.
                    ReboostView(Modifier.weight(1f), state = btnState, onClick = viewModel::onClickBoost, onLongClick = viewModel::onClickBoost)
                    SpacerWidth(8.dp)
                }
            }
            SpacerHeight(16.dp)
            // Sits under the button row after a 16dp gap, and leaves what happens on continue to
            // the view model.
            ContinueButton(onClick = viewModel::continueClicked)
        }
    }
}
