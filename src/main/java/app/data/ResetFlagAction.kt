/*
 * Sets the tutorial flag to false on preferences the caller is already editing.
 */
package app.data

import androidx.datastore.preferences.core.MutablePreferences
import app.data.PreferencesStore.Companion.mustDisplayTutorialKey

class ResetFlagAction {
  suspend operator fun invoke(preferences: MutablePreferences) {
    preferences[mustDisplayTutorialKey] = false
  }
}
