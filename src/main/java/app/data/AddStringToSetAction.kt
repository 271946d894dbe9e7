package app.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.data.PreferencesStore.Companion.seenBundleIdsKey

class AddStringToSetAction(
  private val repository: PreferencesStore,
  private val value: String,
) {
  suspend operator fun invoke(): Preferences {
    // Adding a value already present leaves the set unchanged. The whole set is written back
    // because stored sets come out read-only.
    return repository.dataStore.edit { preferences ->
      val currentStringSet = preferences[seenBundleIdsKey] ?: emptySet()
      // Créer un nouveau Set mutable et ajouter la nouvelle valeur
      val newStringSet = currentStringSet.toMutableSet().apply {
        add(value)
      }
      // Réécrire le Set complet
      preferences[seenBundleIdsKey] = newStringSet
    }
  }
}
