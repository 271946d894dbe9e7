/*
 * Captures every argument of one LeaguesList call, including its scroll state and its leagueId
 * click callback, so the list can be drawn again by invoking this object with a Composer.
 */
package app.league.ui4

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selmenix.feature.league.core.ui.allleagues.LeaguesList
import league.ui.AllLeaguesUi

internal class LeagueListScreen(
    private val modifier: Modifier,
    private val state: LazyListState,
    private val leagueList: AllLeaguesUi,
    private val onClick: (String) -> Unit,
    private val changedBits: Int,
    private val defaultBits: Int,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        // changedBits gets bit 0 set before updateChangedFlags, so 4 becomes 5. defaultBits is
        // forwarded unchanged.
        LeaguesList(
            modifier = modifier,
            state = state,
            leagueList = leagueList,
            onClick = onClick,
            composer = composer,
            changed = updateChangedFlags(changedBits or 1),
            default = defaultBits
        )
    }
}
