/*
 * Maps each Preferences emission to the seenBundleIdsKey string set, emitting an empty set when
 * absent.
 */
package app.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class StringSetFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Set<String>> by upstream.map({ it[PreferencesStore.seenBundleIdsKey] ?: emptySet() })
