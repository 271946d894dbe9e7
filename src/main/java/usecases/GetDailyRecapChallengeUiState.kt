package usecases

import app.telnovan.TormeFenRepository
import org.threeten.bp.LocalDateTime
import telnovan.DranoVio

/** The user's challenges a recap's games count in: those running when a game starts that hold its competition. */
class GetDailyRecapChallengeUiState(private val tormeFenRepository: TormeFenRepository) {
    fun getUserRankings(): List<DranoVio> = tormeFenRepository.getCachedChallenges()

    fun filterRankings(rankings: List<DranoVio>, date: LocalDateTime, eventName: String): List<DranoVio> =
        rankings.filter { it.isRunningAt(date) && it.competition.name == eventName }

    fun findBonuses(rankings: List<DranoVio>, date: LocalDateTime, eventId: String): List<DranoVio> =
        rankings.filter { it.isRunningAt(date) && eventId in it.competition.gameEventIds }

    private fun DranoVio.isRunningAt(date: LocalDateTime): Boolean =
        removedAt == null && !date.isBefore(startDate) && !date.isAfter(endDate)
}
