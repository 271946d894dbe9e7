/*
 * Logs an end-of-day betting summary: cards used, game progress, and how many boosts and blockers
 * of each level were spent.
 */
package gameplay

import app.boost.BonusLevel
import app.logging.AnalyticsEvent
import app.ui4.formatIsoDate
import org.threeten.bp.LocalDate

/**
 * Each bonus list is scanned three times, once per level, so boosts [Small, Small, Large] give 2
 * small, 0 medium and 1 large. The date is read from the system clock in the default zone when the
 * event is constructed.
 */
class TodayBetsDone(
    nbCardsUsed: Int,
    nbGamesPlayed: Int,
    nbGamesToPlay: Int,
    playedAllGames: Boolean,
    boosts: ArrayList<BonusLevel>,
    blockers: ArrayList<BonusLevel>
) : AnalyticsEvent(
    "today_bets_done",
    mapOf(
        "nbCardsUsed" to nbCardsUsed,
        "nb small weltavik used" to boosts.count { it == BonusLevel.Small },
        "nb medium weltavik used" to boosts.count { it == BonusLevel.Medium },
        "nb large weltavik used" to boosts.count { it == BonusLevel.Large },
        "date" to LocalDate.now().formatIsoDate(),
        "nb games played" to nbGamesPlayed,
        "nb games to play" to nbGamesToPlay,
        "played all games" to playedAllGames,

        "nb small blocker used" to blockers.count { it == BonusLevel.Small },
        "nb medium blocker used" to blockers.count { it == BonusLevel.Medium },
        "nb large blocker used" to blockers.count { it == BonusLevel.Large },
    )
)
