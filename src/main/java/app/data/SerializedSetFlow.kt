package app.data

import androidx.datastore.preferences.core.Preferences
import app.logging.reportFailure
import cardpack.CardPackPreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString

/**
 * Decodes the stored JSON set; a missing, empty or unreadable value yields an empty set.
 */
internal class SerializedSetFlow(
    private val upstream: Flow<Preferences>,
    private val store: PreferencesStore
) : Flow<Set<CardPackPreference>> by upstream.map(
    {
        val jsonString = it[PreferencesStore.userCardPacksKey]
        val result = jsonString?.let {
            // Decode errors are caught so one bad stored value cannot end the flow, and are passed
            // to reportFailure.
            runCatching {
                with(store.json) {
                    // An empty string gives null instead of a decode failure, so nothing is
                    // reported for it.
                    if (jsonString.isNotEmpty()) {
                        decodeFromString<Set<CardPackPreference>>(jsonString)
                    } else {
                        null
                    }
                }
            }.also { it.reportFailure() }
        }
        result?.getOrNull() ?: emptySet()
    }
)
