/*
 * Lays out the small, medium and large items of a BonusItems state as three equal-width cards in
 * one row, with a narrow spacer between each pair. Each card's modifier is built in the same
 * order: a clickable wrapper keyed by the item's metadata id, then a border driven by
 * state.isLoading, then a rounded two-color gradient background. Both tap callbacks of each card
 * call onClick with that card's id.
 */
package app.bonus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.modifier.brushBackground
import app.ui.card.CardModifiers
import app.ui.common.addDimmedBorder
import bonusitem.ui.BonusItemsUi as BonusItems

/**
 * The single state.isLoading flag goes to addDimmedBorder for all three cards, so they always
 * share one loading look.
 */
@Composable
fun BoostChoices(
    modifier: Modifier = Modifier,
    state: BonusItems,
    onClick: (String) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Modifier.weight resolves only inside the Row's scope, so this chain must be built here.
        // Weights 105, 5, 105, 5 and 105 sum to 325, so each card gets 105/325 of the width, for
        // example 105dp of a 325dp row.
        showBonusCard(
            modifier = state.small
                .let { s ->
                    CardModifiers
                        .clickable(
                            modifier = Modifier
                                .weight(105f)
                                .aspectRatio(0.61f),
                            key = s.metadata.id,
                            onTap = { onClick(state.small.metadata.id) }
                        )
                        .addDimmedBorder(state.isLoading)
                        .brushBackground(
                            colors = arrayOf(
                                Color(0xFF580081),
                                Color(0xFF3D0470)
                            ),
                            shape = RoundedCornerShape(16.dp)
                        )
                }
            , state.small
        ) { onClick(state.small.metadata.id) }

        // Weight 5 of 325 makes each gap about 1.5% of the row, or 5dp in a 325dp row.
        Spacer(Modifier.weight(5f))

        // This card uses the same chain as the small card, keyed by state.medium's id. aspectRatio
        // 0.61 sets the height to width / 0.61, so a 105dp-wide card is about 172dp tall.
        showBonusCard(
            modifier = state.medium
                .let { s ->
                    CardModifiers
                        .clickable(
                            modifier = Modifier
                                .weight(105f)
                                .aspectRatio(0.61f),
                            key = s.metadata.id,
                            onTap = { onClick(state.medium.metadata.id) }
                        )
                        .addDimmedBorder(state.isLoading)
                        .brushBackground(
                            colors = arrayOf(
                                Color(0xFF580081),
                                Color(0xFF3D0470)
                            ),
                            shape = RoundedCornerShape(16.dp)
                        )
                }
            , state.medium
        ) { onClick(state.medium.metadata.id) }

        Spacer(Modifier.weight(5f))

        // The callbacks read the id from state.large again instead of from s, and both calls give
        // the same value.
        showBonusCard(
            modifier = state.large
                .let { s ->
                    CardModifiers
                        .clickable(
                            modifier = Modifier
                                .weight(105f)
                                .aspectRatio(0.61f),
                            key = s.metadata.id,
                            onTap = { onClick(state.large.metadata.id) }
                        )
                        .addDimmedBorder(state.isLoading)
                        .brushBackground(
                            colors = arrayOf(
                                Color(0xFF580081),
                                Color(0xFF3D0470)
                            ),
                            shape = RoundedCornerShape(16.dp)
                        )
                }
            , state.large
        ) { onClick(state.large.metadata.id) }
    }
}
