/*
 * Turns one user stats record into a sport card: a localized sport title, total bets settled,
 * highest victory and a win percentage. Football and soccer titles switch to their US wording when
 * the user's play region resolves to the US.
 */
package app.games

import account.sync.UserSync
import android.content.Context
import app.competition.models.UserStatsModel
import app.sport.mapping.Sport
import app.sport.stats.SportStatsCardUiState
import com.selmenix.squad.R
import app.locale.Country
import app.locale.PlayRegions

class SportStatsCardMapper(
    private val context: Context,
    private val userManager: UserSync
) {

    fun toStatsCard(stat: UserStatsModel): SportStatsCardUiState {
        // Only won and lost bets count toward the total, which is also shown as the games count.
        val totalBets = stat.betsWon + stat.betsLost
        // A zero total is replaced by 1, so a user with no bets gets a win rate of 0 rather than
        // dividing by zero.
        val betCount = totalBets.toFloat().takeIf { it != 0.0f } ?: 1f
        // The region is read from the current user on every call, so the same stat can get a
        // different title after the user's region changes.
        val country = PlayRegions.forUser(userManager.getUser())

        val sportName = when (stat.sportType) {
            // The combined card (no sport) has no sport name, so its title comes from the
            // empty_string resource.
            Sport.Unknown -> null
            Sport.Baseball -> R.string.common_sport_baseball
            Sport.FormulaOne -> R.string.common_sport_motorsport
            Sport.Basketball -> R.string.common_sport_basketball
            Sport.Football -> {
                if (country == Country.US) {
                    R.string.common_sport_football_us
                } else {
                    R.string.common_sport_football
                }
            }

            Sport.Handball -> R.string.common_sport_handball
            Sport.Hockey -> R.string.common_sport_hockey
            Sport.Mma -> R.string.common_sport_mma
            Sport.Rugby -> R.string.common_sport_rugby
            Sport.Soccer -> {
                if (country == Country.US) {
                    R.string.common_sport_soccer_us
                } else {
                    R.string.common_sport_soccer
                }
            }

            Sport.Tennis -> R.string.common_sport_tennis
            Sport.Cycling -> R.string.common_sport_cycling
            Sport.Volleyball -> R.string.common_sport_volleyball
            Sport.Esport -> R.string.common_sport_esport
            Sport.Lacrosse -> R.string.common_sport_lacrosse
            Sport.Cricket -> R.string.common_sport_cricket
            Sport.Other -> R.string.common_sport_other
        }

        return SportStatsCardUiState(
            sport = stat.sportType,
            sportName = context.getString(sportName ?: R.string.empty_string),
            highestVictory = stat.highestVictory,
            gamesCount = totalBets,
            winRate = ((stat.betsWon / betCount) * 100).toInt()
        )
    }
}
