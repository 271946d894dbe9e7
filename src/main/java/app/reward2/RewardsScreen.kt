/*
 * Shows a rewards screen over a CardDeck: the current reward fills the box, a stack of remaining
 * cards sits near the bottom end, and a tap anywhere or the skip button advances the deck. Values
 * from the deck's resultEventsFlow are relayed into a local BottomCardListController that feeds
 * the stack. On first composition, after a short delay, the last card is moved out of cardsState
 * into currentCardState and resultEvents fires.
 */
package app.reward2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.modifiers.clickableIf

@Composable
fun RewardsScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = NoOpCallback,
    controller: CardDeck,
    title: String?,
) {
    val coroutineScope = rememberCoroutineScope()
    val state = remember { BottomCardListController() }
    // Holds the job launched by a tap or skip; while it is non-null, new taps and skips are
    // ignored, and each job clears it as its last step.
    val resultJob = remember { mutableStateOf<Job?>(null) }

    LaunchedEffect(Unit) {
        controller.resultEventsFlow.collect(ForwardingCollector(state.cardsFlow))
    }

    Box(
        // Only one job runs at a time; a new one starts after the previous one has finished
        modifier = modifier.clickableIf({
            if (resultJob.value == null) {
                resultJob.value = coroutineScope.launch {
                    // Taps only act while isBusyState is true, which RewardItemView's onSwipe
                    // sets; an empty deck emits on swipeEvents instead of dismissing a card.
                    if (controller.isBusyState.value) {
                        if (controller.cardsState.value.isEmpty()) {
                            controller.swipeEvents.emit(Unit)
                        } else {
                            controller.dismissTopCard()
                        }
                    }
                    resultJob.value = null
                }
            }
        }, true),
        contentAlignment = Alignment.TopStart
    ) {
        OnboardingScreen(
            subtitle = title,
            modifier = Modifier.fillMaxWidth().align(BiasAlignment(0.0f, -0.95f)),
            onSkipClick = {
                if (resultJob.value == null) {
                    resultJob.value = coroutineScope.launch {
                        // Unlike the tap handler, skip acts without checking isBusyState.
                        if (controller.cardsState.value.isEmpty()) {
                            controller.swipeEvents.emit(Unit)
                        } else {
                            controller.dismissTopCard()
                        }
                        resultJob.value = null
                    }
                }
            }
        )

        RewardItemView(
            modifier = Modifier.fillMaxSize(),
            reward = controller.currentCardState.value,
            onSwipe = {
                controller.isBusyState.value = true
            }
        )

        Content(
            data = controller.cardsState.value,
            controller = state,
            alignment = BiasAlignment(0.9f, 0.96f),
            cardOffset = 20f,
            modifier = DpSize(40.dp, 44.dp)
        ) { _, _ -> }
    }

    LaunchedEffect(Unit) {
        delay(100)
        // Example: cards [a, b, c] become [a, b] with c as current; with no cards, current becomes
        // null and resultEvents still fires.
        val current = controller.cardsState.value.lastOrNull()
        if (current != null) {
            controller.cardsState.value = controller.cardsState.value.dropLast(1).toMutableList()
        }
        controller.currentCardState.value = current
        controller.resultEvents.emit(Unit)
    }
}
