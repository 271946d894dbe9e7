/*
 * Shows one team card's detail panel, driven by a CardDetailsViewModel built for that card. The
 * composable reads the view model's ui state for the title, art, level info and button. It listens
 * to one-off effects: a level-up effect starts the pulse, and a go-to-shop effect calls onClick. A
 * tap on the button launches ShowPurchaseErrorLambda on the view model in a coroutine tied to this
 * composition.
 */
package app.carddetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.ui.CardProgressUiState
import app.card2.BetStatus
import app.flowstate.CollectEffects
import app.model.card.CardItem
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import app.theme.textStyle
import app.ui4.currentActivity
import carddetails.CardLevelInfo
import carddetails.CardLevelUpButton
import carddetails.PulsingBox
import com.evrobex.library.iziarchitecture.extension.composeViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import ui.autosize.SpacerHeight

/**
 * A team card's details: the card, its level and boost with the progress to the next level, and the
 * level-up button, which upgrades the card on the server when it can level up (a locked card calls onClick; the
 * not-enough overlay effect is not shown here); the card pulses when it levels up.
 */
@Composable
fun LevelUpCard(
    modifier: Modifier = Modifier,
    cardItem: CardItem.Team,
    onClick: () -> Unit = {}
) {
    // fromActivity below needs the hosting activity, so this composable has to run inside one.
    val activity = currentActivity()
    // Built through the activity's entry point factory, so that this card can be passed to create().
    val viewModel: CardDetailsViewModel = composeViewModel {
        EntryPointAccessors.fromActivity(activity, CardDetailsFactoryProvider::class.java)
            .cardDetailsViewModelFactory()
            .create(cardItem)
    }
    // collectAsState recomposes the panel on each new state the view model emits.
    val uiState by viewModel.uiStateFlow.collectAsState()
    // This scope is cancelled when the panel leaves composition, which also cancels a button
    // action still running.
    val scope = rememberCoroutineScope()
    // Nothing in this composable sets pulsing back to false, so once a level-up happens the card
    // keeps its pulse for this composition.
    var pulsing by remember { mutableStateOf(false) }
    // Effects other than the two handled here are ignored.
    CollectEffects(viewModel) {
        when (it) {
            CardDetailsEffect.AnimLevelUp -> pulsing = true
            CardDetailsEffect.GoToShop -> onClick()
            else -> {}
        }
    }
    // A missing progress state falls back to 0 of 0, Pending and max, and the fraction below then
    // comes out full.
    val progress = uiState.cardUiState.progressUiState ?: CardProgressUiState(0, 0, BetStatus.Pending, true)
    Column(
        modifier = modifier
            .background(Color(0xFF290E40), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(horizontal = 32.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // A null title shows empty text, so the spacing below stays the same.
        Text(
            text = uiState.cardUiState.iconUiState.title ?: "",
            style = textStyle(AppFontFamily, FontWeight.W600).copy(fontSize = 25.sp),
            color = LocalAppColors.current.white
        )
        SpacerHeight(height = 16.dp)
        // The card takes 75% of the width at a 0.78 width-to-height ratio; for example, 300 dp
        // wide gives about 385 dp high.
        PulsingBox(Modifier.fillMaxWidth(0.75f).aspectRatio(0.78f), uiState.cardUiState.iconUiState, pulsing)
        SpacerHeight(height = 24.dp)
        // The fraction is cards held over cards needed, so 3 of 10 gives 0.3; a count of 0 needed
        // gives 1f instead of dividing by zero.
        CardLevelInfo(
            modifier = Modifier.fillMaxWidth(),
            state = uiState.infoUiState,
            fraction = if (progress.nextLevelCardCount > 0) progress.cardCount.toFloat() / progress.nextLevelCardCount else 1f,
            progressState = progress
        )
        SpacerHeight(height = 24.dp)
        // When the button is hidden, the 24 dp spacer above still stays at the bottom of the
        // panel.
        if (uiState.buttonState.isVisible) {
            // The click has no enabled flag, so a tap is taken in every button state; the state
            // only drives the button's look, and what the tap does is up to
            // ShowPurchaseErrorLambda.
            CardLevelUpButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clickable { scope.launch { ShowPurchaseErrorLambda(viewModel)(this) } },
                state = uiState.buttonState
            )
        }
    }
}
