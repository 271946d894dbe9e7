/*
 * Restart callback for SelectorRowCompact: it keeps the earlier arguments and calls that function
 * again with l2_2.a(changed or 1) and the same defaults, ignoring the changedVal it receives.
 */
package app.avatar.header

import androidx.compose.ui.Modifier
import d1.l2_2
import d1.m_2

internal class SelectorsContentLambda(
    private val changed: Int,
    private val defaults: Int,
    private val modifier: Modifier?,
    private val items: List<AvatarSubcategoryHeaderState>,
    private val onItemClick: (String) -> Unit
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changedVal: Int) {
        SelectorRowCompact(l2_2.a(changed or 1), defaults, composer, modifier, items, onItemClick)
    }
}
