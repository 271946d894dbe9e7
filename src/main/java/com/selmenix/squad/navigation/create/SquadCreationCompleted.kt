package com.selmenix.squad.navigation.create

interface SquadCreationCompleted {
    /**
     * Receives the id of the squad whose creation has just finished.
     */
    operator fun invoke(squadId: String)
}
