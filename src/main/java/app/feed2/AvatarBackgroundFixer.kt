/*
 * Runs a one-time cleanup of avatar background layers, guarded by a boolean in shared preferences.
 * It loads cards, keeps only the first item whose parent is a background and passes every
 * remaining id to fetchByIds. Settings are synced only if that fetch succeeds.
 */
package app.feed2

suspend fun fixAvatarBackground(repository: AvatarRepository) {
    val hasFixedBackground =
        repository.sharedPrefs.prefs.prefs.getBoolean("avatar_fix_background_key", false)

    if (!hasFixedBackground) {
        // The flag is stored before loading, so a failed load is never retried.
        repository.sharedPrefs.prefs.prefs.edit().putBoolean("avatar_fix_background_key", true)
            .apply()
        repository.apiClient.loadCards().onSuccess { avatarMap ->
            val backLayers = avatarMap.filter { it.parent.isBackgrounds }
            // With zero or one background item nothing changes; with three, the last two are
            // dropped.
            if (backLayers.size > 1) {
                val keep = backLayers.first()
                // Drop every root-level item except the first one
                val newBackLayers = avatarMap.toMutableList()
                    .apply {
                        removeIf { avatarItem ->
                            avatarItem.parent.isBackgrounds && avatarItem.id != keep.id
                        }
                    }.map { it.id }

                repository.apiClient.fetchByIds(ArrayList(newBackLayers)).onSuccess {
                    repository.userUpdater.syncSettings()
                }
            }
        }
    }
}
