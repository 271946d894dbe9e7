/*
 * Holds a Modifier, an AssetRarity and a change-flag integer, so that invoking it with a composer
 * calls RarityHeader again with the same modifier and rarity.
 */
package app.avatar.header

import androidx.compose.ui.Modifier
import asset.AssetRarity
import com.selmenix.telsato.ui.bottomsheet.selector.RarityHeader
import d1.l2_2
import d1.m_2
import kotlin.jvm.internal.Lambda

class HeaderSelectorLambda(
    @JvmField val modifier: Modifier,
    @JvmField val rarity: AssetRarity,
    @JvmField val changed: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(composerArg: Any?, flagsArg: Any?) {
        // Only the first argument is used; the second is cast to Number and discarded, so a
        // non-number still throws.
        val composer = composerArg as m_2
        (flagsArg as Number).toInt()
        // Restart with the lowest change bit set
        val updatedChanged = l2_2.a(changed or 1)
        RarityHeader(modifier, rarity, composer, updatedChanged)
    }
}
