/*
 * A Compose modifier node that answers both rotary callbacks by calling the matching mutable
 * handler, and returns false when that handler is null.
 */
package rotary

import androidx.compose.ui.Modifier

class RotaryScrollNode(
    var preRotaryScrollHandler: ((RotaryScrollEvent) -> Boolean)?,
    var rotaryScrollHandler: ((RotaryScrollEvent) -> Boolean)?
) : Modifier.Node(), RotaryFilter {

    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        return rotaryScrollHandler?.invoke(event) ?: false
    }

    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        return preRotaryScrollHandler?.invoke(event) ?: false
    }
}
