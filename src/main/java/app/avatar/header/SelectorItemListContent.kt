/*
 * Draws one list row. It works out dirty bits for scope and index much like IconItemListContent,
 * then either calls composer.B() or shows ItemPreviewSheet for the item at that index with
 * onSelectItem.
 */
package app.avatar.header

import d1.*
import avatar.model.AvatarItem
import com.selmenix.telsato.ui.bottomsheet.selector.AvatarItemPreviewUiState
import com.selmenix.telsato.ui.bottomsheet.selector.ItemPreviewSheet
import d1.m_2
import kotlin.jvm.internal.Lambda

class SelectorItemListContent(
    @JvmField val items: List<*>,
    @JvmField val onSelectItem: Function1<AvatarItem, Unit>
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?) {
        val scope = scopeArg as g0.c0_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as m_2
        val changed = (changedArg as Number).toInt()
        // The scope bits come from composer.H(scope), 4 or 2, only when changed has none set
        // within 0xe.
        val dirty: Int = if ((changed and 0xe) == 0) {
            (if (composer.H(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((if ((changed and 0x70) == 0) dirty or (if (composer.c(index)) 32 else 16) else dirty) and 0x2db) == 146 && composer.h()) {
            composer.B()
        } else {
            // The element must be an AvatarItemPreviewUiState, otherwise the cast throws.
            ItemPreviewSheet(null, items[index] as AvatarItemPreviewUiState, onSelectItem, composer, 64, 1)
        }
    }
}
