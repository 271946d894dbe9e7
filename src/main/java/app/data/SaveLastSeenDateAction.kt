/*
 * Writes today's local date as ISO yyyy-MM-dd text into preferences being edited; as a suspend
 * function type it can be passed straight to edit.
 */
package app.data

import androidx.datastore.preferences.core.MutablePreferences
import app.data.PreferencesStore.Companion.selvaTiaHomeSeenKey
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class SaveLastSeenDateAction : suspend (MutablePreferences) -> Unit {
  override suspend operator fun invoke(preferences: MutablePreferences) {
    preferences[selvaTiaHomeSeenKey] = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
  }
}
