/*
 * Decides which RegionGames count as new to the user by checking them against markers kept in
 * shared preferences. shouldNotify and getUnseenActiveGames both combine isActive, a positive
 * stake and isAfterLastSeen, which compares start dates with the game stored as LAST_GAME_SEEN.
 * hasUnseenStoryGame instead compares the game on the getSeasonStartDate day with a date stored as
 * LAST_STORY_GAME_SEEN.
 */
package games

import account.sync.UserSync
import app.challenge3.GameStatus
import app.challenge3.RegionGame
import userinfo.personalRanking
import com.selmenix.data.managers.SharedPrefs
import app.debug.DebugFlags
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import leaderboard.mapping.RankingType
import org.threeten.bp.LocalDate

class LorroLixFilter(
    private val sharedPrefs: SharedPrefs,
    private val userManager: UserSync,
    private val getCoreMecanics: DebugFlags
) {
    fun shouldNotify(lorroLix: RegionGame, games: List<RegionGame>): Boolean {
        // When the debug flag is on, the last-seen marker and the stake are ignored, and only the
        // end-date check and isActive decide.
        if (getCoreMecanics.debugEnabled.value) {
            return lorroLix.endDate?.isAfter(h90.h_2.K().G(1).raw) ?: false && lorroLix.isActive
        } else {
            val lastGameId: String? = sharedPrefs.prefs.getString("LAST_GAME_SEEN", "")
            val lastSeenGame = games.firstOrNull { it.id == lastGameId }

            val isAfterLastSeen = isAfterLastSeen(lorroLix, lastSeenGame, lastGameId)

            // A game qualifies only if it is active, has a positive stake (a missing bet counts as
            // zero) and started after the last seen game.
            return lorroLix.isActive && (lorroLix.bet?.stake ?: 0) > 0 && isAfterLastSeen
        }
    }

    fun getUnseenActiveGames(leagueGames: List<RegionGame>): ArrayList<RegionGame> {
        val games = leagueGames.fold(arrayListOf<RegionGame>()) { acc, game ->
            if (game.isActive) {
                acc.add(game)
                acc
            } else {
                acc
            }
        }

        val lastGameId: String? = sharedPrefs.prefs.getString("LAST_GAME_SEEN", "")
        val lastSeenGame = leagueGames.firstOrNull { it.id == lastGameId }

        // This second pass over the active games applies the same stake and last-seen tests as
        // shouldNotify.
        return games.fold(arrayListOf()) { acc, game ->
            val isAfterLastSeen = isAfterLastSeen(game, lastSeenGame, lastGameId)

            if ((game.bet?.stake ?: 0) > 0 && isAfterLastSeen) {
                acc.add(game)
                acc
            } else {
                acc
            }
        }
    }

    private fun isAfterLastSeen(
        it: RegionGame,
        lastSeenGame: RegionGame?,
        lastGameId: String?,
    ): Boolean = if (!lastGameId.isNullOrEmpty()) {
        lastSeenGame?.let { lgs ->
            lgs.startDate.isBefore(it.startDate)
        } ?: true
    } else {
        true
    }

    /**
     * Prefers the personal ranking's creation time, read in the user's league time zone and moved
     * forward seven days. Failing that, it uses the day of the Region ranking archive, and
     * otherwise returns null.
     */
    fun getSeasonStartDate(): LocalDate? {
        val region: String? = userManager.getUser().league.timezone
        val challenge = userManager.getUser().personalRanking

        val firstPlacementDate = challenge?.createdAt?.let { h90.h_2(it) }

        val regionalPlacementDate =
            userManager.getUser().rankingsArchives.find { it.rankingType == RankingType.Region }?.day

        if (firstPlacementDate != null) {
            val localPlacementDate = firstPlacementDate.run {
                // Falls back to ZoneId.systemDefault() when the user has no time zone set.
                ZonedDateTime.ofLocal(raw, ZoneId.of(region ?: ZoneId.systemDefault().toString()), null).plusDays(7).toLocalDate()
            }
            return localPlacementDate
        }

        if (regionalPlacementDate != null) {
            return regionalPlacementDate
        }

        return null
    }

    fun hasUnseenStoryGame(leagueGames: List<RegionGame>): Boolean {
        val seasonStartDate = getSeasonStartDate()
        // Sorting by startDate ascending makes findLast return the latest-starting game dated on
        // the season start day.
        val lastGame = leagueGames.sortedWith(GameDateComparator()).findLast { it.day == seasonStartDate }

        if (lastGame?.result == null) {
            return false
        }

        val lastSeenGame = parseStoryDate(sharedPrefs.prefs.getString("LAST_STORY_GAME_SEEN", ""))

        // A missing stored date (stored as an empty string, which fails to parse) yields true, so
        // the game counts as unseen.
        return lastSeenGame?.isBefore(lastGame.day) ?: true
    }

    private fun parseStoryDate(value: String?): LocalDate? {
        if (value == null) return null

        return try {
            LocalDate.parse(value, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        } catch (e: Exception) {
            null
        }
    }
}

val RegionGame.isActive: Boolean
    get() {
        // A game is active only when it has a result, that result is not Cancel, and its bet has a
        // profit.
        return !(this.result == null || this.bet?.profit == null || this.result == GameStatus.Cancel)
    }

class GameDateComparator : Comparator<RegionGame> {
    override fun compare(a: RegionGame, b: RegionGame): Int = compareValues(a.startDate, b.startDate)
}
