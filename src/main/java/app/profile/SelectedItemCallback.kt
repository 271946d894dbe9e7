package app.profile

import app.settings.model.SettingType
import app.settings.model.SettingsItem

/**
 * Row click callback that always passes the bound item's setting type to onItemClick.
 */
private class SelectedItemCallback(
    private val onItemClick: (SettingType) -> Unit,
    private val state: SettingsItem,
) : () -> Unit {

    override fun invoke() {
        onItemClick(state.type)
    }

}
