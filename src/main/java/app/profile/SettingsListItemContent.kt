/*
 * Draws the general settings row at the given index as a full-width SettingsItemRow, 49 dp tall,
 * wired to the click handler.
 */
package app.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings.model.ProfileSettingsState
import app.profile.model.SettingType
import app.profile.model.SettingsItem

@Composable
private fun LazyItemScope.SettingsListItemContent(
    items: List<SettingsItem>,
    state: ProfileSettingsState,
    onItemClick: (SettingType) -> Unit,
    index: Int
) {
    // The index must lie within items, or the lookup throws.
    val item = items[index]
    // Every row except the last of state.generalItems gets a divider. With three items, indices 0
    // and 1 draw one and index 2 does not.
    SettingsItemRow(
        modifier = Modifier
            .height(49.dp)
            .fillMaxWidth(),
        item = item,
        addDivider = index != state.generalItems.lastIndex,
        onClick = onItemClick
    )
}
