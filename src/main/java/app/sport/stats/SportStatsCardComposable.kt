/*
 * Wraps the stats row call as a composable lambda. When invoked, it passes the stored card values
 * to statsRow, with changedFlags updated by RecomposeFlags after its lowest bit is set.
 */
package app.sport.stats

import androidx.compose.ui.e_2
import androidx.compose.runtime.Composer
import app.compose.runtime.RecomposeFlags

class SportStatsCardComposable(
  val modifier: e_2,
  val highlighted: Boolean,
  val highestVictory: Int,
  val gamesCount: Int,
  val winRate: Int,
  val changedFlags: Int,
  val defaultMask: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) = statsRow(
    modifier, highlighted, highestVictory, gamesCount, winRate,
    composer, RecomposeFlags.update(changedFlags or 1), defaultMask
  )
}
