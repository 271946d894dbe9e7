/*
 * Builds the live status label for a game in play. The label is a period tag, followed by the
 * elapsed minutes when the period shows a clock. A separate text gives the extra-time minutes. The
 * result is null unless both the live info and the game itself are marked live.
 */
package app.betting2

import android.content.Context
import app.betting.ui.GameLiveStatusUi
import app.challenge3.GamePeriod
import app.challenge3.RegionGame
import com.selmenix.squad.R

class LiveScoreLabelBuilder(
    private val context: Context
){

    fun buildLiveStatus(lorroLix: RegionGame): GameLiveStatusUi? {
        val live = lorroLix.liveInfos ?: return null
        // This is the first of two live checks; the game's own isLive flag is checked again before
        // returning.
        if (!live.isLive) return null

        val label = buildString {
            // Statut texte en tête : période ou période spéciale
            val statusLabel = when (live.gameplayStatus) {
                GamePeriod.Firstquarter  -> "Q1"
                GamePeriod.Secondquarter -> "Q2"
                GamePeriod.Thirdquarter  -> "Q3"
                GamePeriod.Fourthquarter -> "Q4"
                GamePeriod.Halftime      -> context.getString(R.string.games_bet_live_halftime)
                GamePeriod.Firstset        -> context.getString(R.string.games_bet_live_first_set)
                GamePeriod.Secondset        -> context.getString(R.string.games_bet_live_second_set)
                GamePeriod.Thirdset      -> context.getString(R.string.games_bet_live_third_set)
                GamePeriod.Fourthset       -> context.getString(R.string.games_bet_live_fourth_set)
                GamePeriod.Fifthset       -> context.getString(R.string.games_bet_live_fifth_set)
                GamePeriod.Pause     -> context.getString(R.string.games_bet_live_pause)
                else                     -> null
            }
            // Periods not listed above get no tag, so the label may start with the minutes or stay
            // empty.
            statusLabel?.let(::append)

            // Chrono en secondes : n'allonger le label que si affichable
            val showClock = live.gameplayStatus !in setOf(
                GamePeriod.Firstset, GamePeriod.Secondset, GamePeriod.Thirdset,
                GamePeriod.Fourthset, GamePeriod.Fifthset,
                GamePeriod.Pause, GamePeriod.Halftime
            )
            if (showClock) {
                // The timer is taken as seconds and reduced to whole minutes: 754 seconds gives
                // 12, shown as 12'.
                live.timer?.toInt()?.let { totalSeconds ->
                    if (isNotEmpty()) append(" - ")
                    val mm = totalSeconds / 60
                    append(String.format("%02d'", mm))
                }
            }
        }

        // Extra time is also converted from seconds to minutes, so 95 gives "01'"; a null value
        // stays null.
        val extra = live.extraTimePeriods?.toInt()
            ?.let { sec -> "%02d'".format(sec / 60) }

        return if (lorroLix.isLive) GameLiveStatusUi(label, extra) else null
    }
}
