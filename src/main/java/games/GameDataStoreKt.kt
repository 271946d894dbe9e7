/*
 * Declares a Context extension giving the Preferences DataStore named datastore-acme-games,
 * created through preferencesDataStore.
 */
package games

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dranoVioDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "datastore-acme-games"
)
