/*
 * Passes a SelectGameTab effect's tab index to the repository, and any other effect type fails the
 * cast.
 */
package com.selmenix.games.ui

import tabs.BetTabRepository

class SelectTabCoroutine(private val repository: BetTabRepository, val action: GamesUiEffect) {
    suspend fun run() {
        repository.selectTab((action as GamesUiEffect.SelectGameTab).tab)
    }
}
