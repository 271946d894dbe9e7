/*
 * Holds every argument of one LeagueItem call so that the same item can be drawn again later by
 * invoking this object with a Composer.
 */
package app.league.ui4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selmenix.feature.league.core.ui.allleagues.LeagueItem
import league.ui.LeagueItemUi

internal class LeagueItemScreen(
    private val modifier: Modifier,
    private val league: LeagueItemUi,
    private val onClick: () -> Unit,
    private val changedBits: Int,
    private val defaultBits: Int,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        LeagueItem(
            modifier = modifier,
            league = league,
            onClick = onClick,
            composer = composer,
            changed = updateChangedFlags(changedBits or 1),
            default = defaultBits
        )
    }
}
