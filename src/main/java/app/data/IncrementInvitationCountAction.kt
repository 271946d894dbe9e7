/*
 * Counts one more purchase for the card pack matching an invitation id and end date: the stored
 * JSON set is decoded, the match is raised by one or a pack starting at one is added, and the set
 * is written back.
 */
package app.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.data.PreferencesStore.Companion.userCardPacksKey
import cardpack.CardPackPreference

class IncrementInvitationCountAction(
  private val repository: PreferencesStore,
  private val invitationId: String,
  private val endDate: String,
) {
  suspend operator fun invoke(): Preferences {
    // All steps run in one edit block; a missing or null-decoded value starts from an empty set.
    return repository.dataStore.edit { preferences ->
      val currentPacks = preferences[userCardPacksKey]
        ?.decodeStringSafeOrNull<Set<CardPackPreference>>(repository.json)
        ?: emptySet()
      // Both id and end date must match, so one id with two end dates gives two packs.
      val existingPack = currentPacks.find {
        it.id == invitationId &&
          it.endDate == endDate
      }
      if (existingPack != null) {
        // Utiliser copy et map pour créer une nouvelle instance du Set
        val updatedPacks = currentPacks.map { value ->
          if (value.id == invitationId &&
            value.endDate == endDate
          ) {
            value.copy(userPurchase = value.userPurchase + 1)
          } else {
            value
          }
        }.toSet()

        // Réécrire la liste complète
        updatedPacks.encodeStringSafeOrNull(repository.json)?.let { preferences[userCardPacksKey] = it }
      } else {
        val newPack = CardPackPreference(
          id = invitationId,
          endDate = endDate,
          userPurchase = 1,
        )
        (currentPacks + newPack)
          .encodeStringSafeOrNull(repository.json)?.let { preferences[userCardPacksKey] = it }
      }
    }
  }
}
