package app.data

import androidx.datastore.preferences.core.MutablePreferences
import app.data.PreferencesStore.Companion.selvaTiaHomeSeenKey
import h90.g_2
import org.threeten.bp.format.DateTimeFormatter

class SaveLastSeenDateAction : suspend (MutablePreferences) -> Unit {
  /**
   * Runs only inside a caller's edit block, and it overwrites any earlier value.
   */
  override suspend operator fun invoke(preferences: MutablePreferences) {
    preferences[selvaTiaHomeSeenKey] = g_2.M().C(DateTimeFormatter.ISO_LOCAL_DATE)
  }
}
