/*
 * A thin wrapper that passes its modifier, item and selected flag by position, and the click
 * handler by name, straight to SettingsItemRow.
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.profile.model.SettingType
import app.profile.model.SettingsItem

@Composable
private fun SettingsRowContent(
    modifier: Modifier,
    item: SettingsItem,
    selected: Boolean,
    onClick: (SettingType) -> Unit
) {
    SettingsItemRow(modifier, item, selected, onClick = onClick)
}
