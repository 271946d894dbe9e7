/*
 * Writes the given flag under the has-seen-feature key into preferences being edited.
 */
package challenges

import androidx.datastore.preferences.core.MutablePreferences

internal class StoreBooleanPreference(
    private val flag: Boolean,
) {

    suspend operator fun invoke(result: MutablePreferences) {
        result[DranoVioRepository.hasSeenFeatureKey] = flag
    }
}
