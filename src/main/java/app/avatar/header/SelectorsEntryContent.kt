/*
 * Restart callback that AvatarBottomSheetSelectors registers: it keeps the earlier arguments and
 * calls that function again with l2_2.a(changed or 1), ignoring changedVal.
 */
package app.avatar.header

import androidx.compose.ui.Modifier
import d1.l2_2
import d1.m_2
import avatar.model.AvatarItem

internal class SelectorsEntryContent(
    private val changed: Int,
    private val defaults: Int,
    private val modifier: Modifier?,
    private val goToDetails: ((AvatarItem) -> Unit)?
) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changedVal: Int) {
        AvatarBottomSheetSelectors(l2_2.a(changed or 1), defaults, composer, modifier, goToDetails)
    }
}
