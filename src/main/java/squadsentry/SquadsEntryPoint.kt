package squadsentry

import app.squads.SquadsRepository

/** Entry point of the activity component that hands out the user's squads repository. */
interface SquadsEntryPoint {
    fun squadsRepository(): SquadsRepository
}
