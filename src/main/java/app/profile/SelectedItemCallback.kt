/*
 * A no-argument click callback that reports the bound row's setting type to the item click handler
 * when invoked.
 */
package app.profile

import app.profile.model.SettingType
import app.profile.model.SettingsItem

private class SelectedItemCallback(
    private val onItemClick: (SettingType) -> Unit,
    private val state: SettingsItem,
) : () -> Unit {

    override fun invoke() {
        onItemClick(state.type)
    }

}
