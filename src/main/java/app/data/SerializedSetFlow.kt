package app.data

import androidx.datastore.preferences.core.Preferences
import cardpack.CardPackPreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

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
            // to runAndReportFailure.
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
            }.also { it.runAndReportFailure() }
        }
        result?.getOrNull() ?: emptySet()
    }
)
