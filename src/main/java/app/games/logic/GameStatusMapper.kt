/*
 * Maps a RegionGame's result, bet and odds, and a Sport value, to what the UI shows: the bet
 * outcome, the picked team, the odds for a side, and each sport's icon, theme colour and slug. The
 * functions keep no state and each is @JvmStatic, so Java code can call them as static methods on
 * GameStatusMapper.
 */
package app.games.logic

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.challenge3.GameStatus
import app.challenge3.RegionGame
import app.sport.mapping.Sport
import app.theme.LocalAppColors
import com.selmenix.squad.R
import games.ui.state.ProfitKind

/**
 * UI-facing mapping and presentation helpers for game/sport status.
 */

object GameStatusMapper {
    @JvmStatic
    fun toBetOutcome(game: RegionGame): ProfitKind? {
        // A game with no result yet has no outcome, whatever its bet.
        val result = game.result ?: return null
        return when {
            result == GameStatus.Cancel -> ProfitKind.Cancel
            // Matching is by enum name, so a bet value named like the result wins; with no bet the
            // name is null, this fails and the next branch gives Loose.
            result.name == game.bet?.value?.name -> ProfitKind.Won
            result.name != game.bet?.value?.name -> ProfitKind.Loose
            else -> null
        }
    }

    @JvmStatic
    fun teamNameFor(game: RegionGame, result: GameStatus?): String? {
        // The picked team's id, which the user's team cards name; Draw, Cancel and a null result give none.
        return when (result) {
            GameStatus.Home -> game.homeTeam.id
            GameStatus.Away -> game.awayTeam.id
            else -> null
        }
    }

    /**
     * Unlike toBetOutcome this compares the enum values directly and has no null-result check:
     * with no result and no bet, null equals null and this returns true.
     */
    @JvmStatic
    fun isWon(game: RegionGame): Boolean = game.result != GameStatus.Cancel && game.bet?.value == game.result

    /**
     * Cancel makes both this and isWon false; a game with a result but no bet counts as lost,
     * since null differs from the result.
     */
    @JvmStatic
    fun isLost(game: RegionGame): Boolean = game.result != GameStatus.Cancel && game.bet?.value != game.result

    /**
     * Only Home, Away and Draw carry odds; Cancel and any other status give null.
     */
    @JvmStatic
    fun oddsFor(game: RegionGame, value: GameStatus): Double? = when (value) {
        GameStatus.Home -> game.homeOdd
        GameStatus.Away -> game.awayOdd
        GameStatus.Draw -> game.drawOdd
        else -> null
    }

    /**
     * Unknown gives no icon, so callers must handle null; every other Sport maps to a drawable
     * resource id.
     */
    @DrawableRes
    @JvmStatic
    fun sportIconRes(sport: Sport): Int? = when (sport) {
        Sport.Unknown -> null
        Sport.Football -> R.drawable.ic_sport_football
        Sport.Soccer -> R.drawable.ic_sport_soccer
        Sport.Basketball -> R.drawable.ic_sport_basket
        Sport.Baseball -> R.drawable.ic_sport_baseball
        Sport.Tennis -> R.drawable.ic_sport_tennis
        Sport.Hockey -> R.drawable.ic_sport_hockey
        Sport.Handball -> R.drawable.ic_sport_handball
        Sport.Volleyball -> R.drawable.ic_sport_volley
        Sport.Mma -> R.drawable.ic_sport_mma
        Sport.Rugby -> R.drawable.ic_sport_rugby
        Sport.FormulaOne -> R.drawable.ic_sport_motosport
        Sport.Cycling -> R.drawable.ic_sport_bike
        Sport.Esport -> R.drawable.ic_sport_esport
        Sport.Cricket -> R.drawable.ic_sport_lacrosse
        Sport.Lacrosse -> R.drawable.ic_sport_lacrosse
        Sport.Other -> R.drawable.ic_sport_other
    }

    /**
     * Reads LocalAppColors.current, so it can only run inside composition; sports without a colour
     * of their own use sportDefaultColor.
     */
    @Composable
    @JvmStatic
    fun sportColor(sport: Sport): Color = when (sport) {
        Sport.Football -> LocalAppColors.current.footballColor
        Sport.Soccer -> LocalAppColors.current.soccerColor
        Sport.Basketball -> LocalAppColors.current.basketColor
        Sport.Baseball -> LocalAppColors.current.baseballColor
        Sport.Tennis -> LocalAppColors.current.tennisColor
        Sport.Hockey -> LocalAppColors.current.hockeyColor
        Sport.Handball -> LocalAppColors.current.sportDefaultColor
        Sport.Volleyball -> LocalAppColors.current.sportDefaultColor
        Sport.Mma -> LocalAppColors.current.mmaColor
        Sport.Rugby -> LocalAppColors.current.rugbyColor
        Sport.FormulaOne -> LocalAppColors.current.formulaOneColor
        Sport.Cricket -> LocalAppColors.current.sportDefaultColor
        Sport.Lacrosse -> LocalAppColors.current.sportDefaultColor
        Sport.Cycling -> LocalAppColors.current.sportDefaultColor
        Sport.Esport -> LocalAppColors.current.sportDefaultColor
        Sport.Other -> LocalAppColors.current.otherSportColor
        Sport.Unknown -> LocalAppColors.current.sportDefaultColor
    }

    /**
     * Fixed lowercase strings, one per sport; FormulaOne becomes formulaone with no separator.
     */
    @JvmStatic
    fun sportSlug(sport: Sport): String = when (sport) {
        Sport.Unknown -> "unknown"
        Sport.Football -> "football"
        Sport.Soccer -> "soccer"
        Sport.Basketball -> "basketball"
        Sport.Baseball -> "baseball"
        Sport.Tennis -> "tennis"
        Sport.Hockey -> "hockey"
        Sport.Handball -> "handball"
        Sport.Volleyball -> "volleyball"
        Sport.Mma -> "mma"
        Sport.Rugby -> "rugby"
        Sport.FormulaOne -> "formulaone"
        Sport.Cricket -> "cricket"
        Sport.Lacrosse -> "lacrosse"
        Sport.Cycling -> "cycling"
        Sport.Esport -> "esport"
        Sport.Other -> "other"
    }
}
