/*
 * Composable modifier builder for a selectable toggle. Inside two nested replaceable groups, it
 * takes the interaction source from the composer's remembered slot and reads LocalIndication. It
 * then passes both, along with the captured checked, enabled, role and onClick, to
 * ToggleModifierFactory.createToggleModifier.
 */
package app.toggle

import a0.w_2
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

class ToggleModifierLambda(
    private val checked: Boolean,
    private val enabled: Boolean,
    private val role: Role?,
    private val onClick: () -> Unit
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceableGroup(-2124609672)
        // Remembered interaction source, created on first composition
        composer.startReplaceableGroup(-492369756)
        val remembered: Any? = composer.rememberedValue()
        // Composer.Empty means the slot is still unset, so w_2.a(composer) supplies the source;
        // otherwise the stored object is cast back and reused.
        val interactionSource: MutableInteractionSource = (if (remembered === Composer.Empty) w_2.a(composer) else remembered) as MutableInteractionSource
        composer.endReplaceableGroup()
        val indication: Indication? = composer.consume(LocalIndication)
        val result: Modifier = ToggleModifierFactory.createToggleModifier(Modifier, checked, interactionSource, indication, enabled, role, onClick)
        composer.endReplaceableGroup()
        return result
    }
}
