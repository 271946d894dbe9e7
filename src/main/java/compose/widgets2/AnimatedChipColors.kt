/*
 * Picks a Dp target from the enabled flag and the newest interaction still in progress, then
 * animates one Animatable toward it and exposes the value as State. colorState collects the
 * interaction source into a remembered list and derives the target again on each recomposition.
 * Whenever the target changes, the animation restarts.
 */
package compose.widgets2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

/**
 * Animates to a value chosen by the enabled state and the latest interaction.
 */
class AnimatedChipColors(
    private val defaultColor: Dp,
    private val pressedColor: Dp,
    private val disabledColor: Dp,
    private val hoveredColor: Dp,
    private val focusedColor: Dp
) : RewardsViewModel {
    @Composable
    override fun colorState(
        enabled: Boolean,
        interactionSource: InteractionSource
    ): State<Dp> {
        // Holds interactions that are still in progress. Each end event removes its matching start
        // event, so the last element is the newest one still active.
        val interactions = remember { mutableStateListOf<Interaction>() }
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                }
            }
        }

        // Example: a press followed by a hover gives the hover enter. After hover exit removes it,
        // the press is last again and pressed applies.
        val interaction = interactions.lastOrNull()

        // Disabled wins over every interaction. Interaction types not listed fall through to the
        // default.
        val target = when{
            !enabled -> disabledColor
            interaction is PressInteraction.Press -> pressedColor
            interaction is HoverInteraction.Enter -> hoveredColor
            interaction is FocusInteraction.Focus -> focusedColor
            else -> defaultColor
        }

        // Created once with the first target. Later targets reach it only through animateTo below.
        val chipColor = remember { Animatable(target, Dp.VectorConverter) }

        // Keyed on target, so a new target cancels the running animation and animates from the
        // current value.
        LaunchedEffect(target) {
            chipColor.animateTo(targetValue = target)
        }

        return chipColor.asState()
    }
}
