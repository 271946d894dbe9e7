/*
 * Draws a stack of cards and flies the top card away each time the controller's flow emits. The
 * card list lives in remembered state. A LaunchedEffect animates the last entry, rewrites its
 * animation data on every frame, and then removes it. The Box redraws from that state, so each
 * rewrite moves the card on screen.
 */
package app.reward2

import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.DpSize
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Puts vertical bias in v1, horizontal bias in v2 and rotation in v3, and reads them back the same
 * way, so a value survives the round trip.
 */
private val cardConverter = TwoWayConverter<BottomCardListAnimationData, AnimationVector3D>(
    convertToVector = { AnimationVector3D(it.alignment.verticalBias, it.alignment.horizontalBias, it.rotation) },
    convertFromVector = { BottomCardListAnimationData(BiasAlignment(horizontalBias = it.v2, verticalBias = it.v1), it.v3) },
)

@Suppress("MagicNumber")
@Composable
public fun <T> Content(
    data: List<T>,
    controller: BottomCardListController,
    alignment: BiasAlignment = BiasAlignment(0.8f, 0.9f),
    cardOffset: Float = 20f,
    modifier: DpSize,
    block: @Composable (modifier: Modifier, list: T) -> Unit,
) {
    // Because remember has no keys, this list is built only on the first composition, and later
    // changes to data or alignment do not rebuild it.
    val cards = remember {
        mutableStateOf(
            data.mapIndexed { index, card ->
                BottomCardListData(
                    data = card,
                    animation = BottomCardListAnimationData(
                        alignment = BiasAlignment(alignment.horizontalBias, alignment.verticalBias),
                    ),
                )
            },
        )
    }

    // onEach handles emissions one at a time, so a second dismissal waits until the current card
    // has been removed.
    LaunchedEffect(Unit) {
        controller.visibleCardsFlow.onEach {
            // An emission that arrives while the list is empty does nothing.
            val card = cards.value.lastOrNull() ?: return@onEach
            // Fly the top card out, then drop it from the list
            animate(
                cardConverter,
                card.animation,
                BottomCardListAnimationData(BiasAlignment(1.0f, 1.2f), -12.0f),
                animationSpec = tween(durationMillis = 400),
            ) { value, _ ->
                val tmp = cards.value.toMutableList()
                // On each frame the last entry is replaced with a copy that carries the new value,
                // inside a new list.
                val last = tmp.lastOrNull()
                if (last != null) {
                    tmp.removeLast()
                    tmp.add(BottomCardListData(last.data, value))
                }
                cards.value = tmp
            }

            // When the 400 ms tween ends, the animated card is still last in the list.
            val tmp = cards.value.toMutableList()
            tmp.removeLast()

            cards.value = tmp
        }.launchIn(this)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Later entries are drawn on top. Card i moves left by cardOffset times i dp, so with the
        // default of 20 the third card moves 40 dp.
        cards.value.forEachIndexed { i, card ->
            block(
                Modifier.size(modifier)
                    .align(card.animation.alignment)
                    .offset(x = -(cardOffset * i).dp)
                    .graphicsLayer { rotationZ = card.animation.rotation },
                card.data,
            )
        }
    }
}
