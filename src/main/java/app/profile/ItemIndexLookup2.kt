package app.profile

import app.profile.model.SettingsItem

// Content type of an account settings row: every row reports the default (null).
private class AccountItemIndexLookup(private val items: List<SettingsItem>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an index outside items, though its value is discarded.
        items[index]
        return null
    }

}
