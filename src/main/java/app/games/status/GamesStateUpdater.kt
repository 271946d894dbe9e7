package app.games.status

import app.challenge3.RegionGame
import app.dialog4.PagerTabs
import app.dialog4.TabState
import app.friends2.ContactsRequestState
import com.selmenix.games.ui.GamesViewModel
import org.threeten.bp.LocalDateTime as DateTime
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import ui.models.SeasonRewardsBannerUi

internal class GamesStateUpdater(
    private val model: GamesViewModel
) {

    /**
     * The state flag is used only by the polling job; banner, collection and sheet go straight
     * into the UI state.
     */
    suspend operator fun invoke(
        screen: List<RegionGame>,
        banner: SeasonRewardsBannerUi,
        state: Boolean,
        collection: ContactsRequestState,
        sheet: List<TabState>,
    ) {
        // The default tab is picked once, on the first non-empty list; an empty list keeps
        // firstLoad set so a later call picks it.
        if (model.firstLoad && screen.isNotEmpty()) {
            model.tabIndex = model.newGamesManager.currentActiveGameIndex
            model.firstLoad = false
        }

        val openGames = model.getFilterGames.filterOpenGames(screen)
        val pendingGames = model.getFilterGames.filterPendingGames(screen)

        // Pick the second tab when only pending games exist, when the next open game is more than
        // 12 hours away while pending games exist, or when a pending game is live.
        val nupTab = if (openGames.isEmpty() && pendingGames.isNotEmpty()) {
            1
        } else {
            // With no open games this is null, so only the live-pending rule can select tab 1.
            val soonest = openGames.minByOrNull { it.startDate }
            // For example, at 10:00 the threshold is 22:00; an open game at 23:00 plus any pending
            // game selects tab 1.
            val threshold = DateTime.now().plusHours(12)

            when {
                soonest != null &&
                        soonest.startDate.isAfter(threshold) &&
                        pendingGames.isNotEmpty() -> 1

                pendingGames.any(RegionGame::isLive) -> 1

                else -> 0
            }
        }

        // A game counts as live while it runs, or, with live coverage, from 30 minutes before its start
        // until 30 minutes after its end or as long as it has no result.
        val liveGame = screen.firstOrNull { game ->
            game.isLive ||
                    (game.liveCoverage &&
                            game.startDate.minusMinutes(30).isBefore(DateTime.now()) &&
                            (game.endDate?.plusMinutes(30)?.isAfter(DateTime.now()) == true || game.result == null))
        }

        if (liveGame != null) {

            // A job that is already set is kept, so repeated updates never start a second poller.
            if (model.pendingJob == null) {
                model.pendingJob =
                    model.viewModelScope.launch(
                        model.exceptionHandler,
                        block = GamesPollingJob(model, state)::run
                    )
            }
        }

        val tabs = PagerTabs(sheet)

        model.updateUiState {
            copy(
                tabStates = tabs,
                initialPagerIndex = nupTab,
                seasonRewardsBanner = banner,
                friendRequestSheet = collection
            )
        }
    }
}
