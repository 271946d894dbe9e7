/*
 * Builds a clickable modifier during composition. It keeps one MutableInteractionSource across
 * recompositions and attaches a click with no indication. The click runs
 * StateStringCallbackLambda, which forwards the division item's id to `$onClick`.
 */
package app.league.division

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import league.ui2.LeagueItem

class ClickableComposedLambda(
    private val `$onClick`: Function1<String, Unit>,
    private val `$state`: LeagueItem.DivisionItem
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, i: Int): Modifier {
        composer.startReplaceableGroup(941209993)
        // remembered interaction source, created once per composition
        composer.startReplaceableGroup(94457749)
        var value = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, so the source is built and stored only on
        // the first pass; later passes get the stored one back.
        if (value === Composer.Empty) {
            value = MutableInteractionSource()
            composer.updateRememberedValue(value)
        }
        composer.endReplaceableGroup()
        val result = modifier.clickable(
            value as MutableInteractionSource,
            null as Indication?,
            onClick = StateStringCallbackLambda(`$onClick`, `$state`)
        )
        // This closes the group opened at entry. Start and end calls must pair, or the composer's
        // group structure breaks.
        composer.endReplaceableGroup()
        return result
    }
}
