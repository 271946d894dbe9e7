package com.selmenix.squad.navigation

interface OpenJoinSquadFromSquads {
    /**
     * Takes no arguments, so the caller passes no context to this navigation.
     */
    operator fun invoke()
}
