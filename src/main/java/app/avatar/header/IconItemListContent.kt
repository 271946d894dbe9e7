/*
 * Draws one row of a list from a scope, an index, a composer and change flags. It first builds a
 * dirty mask, then either calls composer.B() or draws the item at that index with
 * SelectorHeaderWithState, passing onSelectItem through.
 */
package app.avatar.header

import d1.*
import androidx.compose.ui.Modifier
import d1.m_2
import kotlin.jvm.internal.Lambda

class IconItemListContent(
    @JvmField val items: List<*>,
    @JvmField val onSelectItem: Function1<String, Unit>
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?) {
        val scope = scopeArg as f0.b_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as m_2
        val changed = (changedArg as Number).toInt()
        // The scope bits (0xe) are taken from composer.H(scope) only when changed leaves them
        // empty: 4 if it returns true, 2 otherwise. For example, changed 0 with H false gives 2.
        var dirty: Int = if ((changed and 0xe) == 0) {
            (if (composer.H(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // In the same way, the index bits (0x70) get 32 or 16 from composer.c(index) only when the
        // caller left them unset.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.c(index)) 32 else 16)
        }
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((dirty and 0x2db) == 146 && composer.h()) {
            composer.B()
        } else {
            // An index outside items throws IndexOutOfBoundsException, and an element of another
            // type throws ClassCastException.
            val state = items[index] as AvatarHeaderSelectorState
            SelectorHeaderWithState(
                androidx.compose.foundation.layout.i_2.d(Modifier), null, state, onSelectItem, composer,
                (((dirty and 0xe) shl 3) and 0x380) or 6, 2
            )
        }
    }
}
