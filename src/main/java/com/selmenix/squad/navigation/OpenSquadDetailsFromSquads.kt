/*
 * Callback taking a squad id and an optional, nullable detail screen type.
 */
package com.selmenix.squad.navigation

import com.selmenix.squad.detail.SquadDetailScreenType

fun interface OpenSquadDetailsFromSquads {
    operator fun invoke(squadId: String, type: SquadDetailScreenType?)
}
