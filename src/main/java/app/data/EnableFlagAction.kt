package app.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Preferences edit that turns the tutorial flag on.
 */
internal class EnableFlagAction : suspend (MutablePreferences) -> Unit {
    /**
     * Sets the flag unconditionally, so applying this edit twice leaves the same state.
     */
    override suspend operator fun invoke(mutablePreferences: MutablePreferences) {
        mutablePreferences[PreferencesStore.mustDisplayTutorialKey] = true
    }
}
