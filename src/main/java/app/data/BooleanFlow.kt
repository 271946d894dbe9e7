/*
 * Maps each Preferences emission to the mustDisplayTutorialKey flag, reading an absent key as
 * false.
 */
package app.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class BooleanFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> by upstream.map({ it[PreferencesStore.mustDisplayTutorialKey] ?: false })
