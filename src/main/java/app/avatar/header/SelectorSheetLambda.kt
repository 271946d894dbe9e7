/*
 * Keeps the arguments of a SelectorScreen call, so that invoking it with a composer runs
 * SelectorScreen again with the same defaults, modifier and onSelectItem.
 */
package app.avatar.header

import androidx.compose.ui.Modifier
import avatar.model.AvatarItem
import com.selmenix.telsato.ui.bottomsheet.selector.SelectorScreen
import d1.l2_2
import d1.m_2
import kotlin.jvm.internal.Lambda

class SelectorSheetLambda(
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val modifier: Modifier,
    @JvmField val onSelectItem: Function1<AvatarItem, Unit>
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(composerArg: Any?, flagsArg: Any?) {
        // Only the composer argument is used; the second argument is cast to Number and then
        // dropped.
        val composer = composerArg as m_2
        (flagsArg as Number).toInt()
        // Restart with the lowest change bit set
        val updatedChanged = l2_2.a(changed or 1)
        // The argument order differs from RarityHeader: the change flags come first and the
        // composer third.
        SelectorScreen(updatedChanged, defaults, composer, modifier, onSelectItem)
    }
}
