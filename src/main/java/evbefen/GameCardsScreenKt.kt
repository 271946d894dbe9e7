/*
 * Renders a titled column screen backed by a GameCardsViewModel that is keyed by lorroLixId.
 * Effects from the view model go through EffectHandler to onEffect, and the layout is rebuilt from
 * uiStateFlow. Below the title the column shows either BonusCardsEmpty or one EvbeFen per card,
 * followed by a ContinueButton. Every click is handed back to the view model.
 */
package evbefen

import app.viewmodel.flow.findActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.flowstate.CollectEffects
import app.flowstate.ScreenContainer
import app.ui.components.ContinueButton
import com.selmenix.squad.R
import app.boost.BonusLevel
import ixtatro.ScreenType
import app.theme.LocalAppColors as LocalOmadaColors
import app.theme.AppTextStyles as SelmenixTextStyles
import app.theme.withColor

@Composable
fun GameCardsScreen(
    modifier: Modifier = Modifier, lorroLixId: String,
    onEffect: (ScreenType, BonusLevel) -> Unit = { _, _ -> },
) {
    ScreenContainer(modifier, {}) {
        // The !! makes composition throw if findActivity returns null, because the factory cannot
        // be built without an activity.
        val activity = findActivity()!!
        val factory = GameCardsViewModelFactory(activity, lorroLixId)

        // Because the key includes lorroLixId, each id gets its own ViewModel in the store, and
        // recompositions with the same id reuse it. The factory is only used when no instance
        // exists yet for that key.
        val viewModel = viewModel<GameCardsViewModel>(
            key = "GameCardsScreen$lorroLixId",
            factory = factory
        ).apply { bindLifecycle(LocalLifecycleOwner.current) }

        // remember(onEffect) keeps one EffectHandler until a different onEffect lambda arrives, so
        // CollectEffects gets a stable handler across recompositions.
        CollectEffects(viewModel, handler = remember(onEffect) { EffectHandler(onEffect) })

        // collectAsState reads the flow's current value and recomposes this block on each new
        // emission.
        val uiState by viewModel.uiStateFlow.collectAsState()
        Column(
            modifier = modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.games_bet_flow_bonus_cards_title),
                style = SelmenixTextStyles.bodyTextStyle.withColor(
                    LocalOmadaColors.current.textSecondary.copy(alpha = 0.6F)
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The empty view and the card list are exclusive. A tap on the empty view goes to
            // onClickEmptyView rather than straight to onEffect.
            if (uiState.showEmptyView) {
                BonusCardsEmpty(modifier = Modifier.fillMaxWidth(), onClick = viewModel::onClickEmptyView)
            } else {
                // With three cards, the items at index 0 and 1 get a spacer after them and the
                // last item gets none. A single card gets none.
                uiState.cards.forEachIndexed { index, item ->
                    EvbeFen(
                        modifier = Modifier.fillMaxWidth(),
                        state = item,
                        onClick = viewModel::onClickEvbeFen
                    )
                    // Spacing between cards, none after the last one
                    if (uiState.cards.size > 1 && index != uiState.cards.size - 1) Spacer(
                        modifier = Modifier.height(16.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            ContinueButton(onClick = viewModel::onClickContinue)
        }
    }
}
