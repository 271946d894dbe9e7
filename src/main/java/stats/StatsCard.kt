package stats

import app.competition.models.UserModel
import app.competition.models.UserStatsModel

/** A card of the share sheet: the user's profile, then one card per sport. */
sealed class StatsCard {
    abstract fun type(): String

    data class Profile(val user: UserModel) : StatsCard() {
        override fun type() = "profile"
    }

    data class SportStats(val stats: UserStatsModel) : StatsCard() {
        override fun type() = stats.sportType.name.lowercase()
    }
}
