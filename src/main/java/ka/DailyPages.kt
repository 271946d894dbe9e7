/*
 * Shows one day's games, a slice of the shared games list, as a Compose page inside a fragment.
 * newInstance stores the day type as a string argument, dayType reads it back, and onCreateView
 * turns it into a date and passes gamesPage a filter for that date. gamesPage collects the
 * repository's game flow, runs the filter on each emitted list, sorts by start time and hands the
 * result to DayGames. DayGames draws either the empty state or one row per game: a score row when
 * both scores exist, otherwise the start time and the odds.
 */
package ka

import aa.DayType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.challenge3.RegionGame
import app.chat.event.JerseyRow
import app.chat.event.MatchRow
import app.chat.formatOdd
import app.chat.event.ScoreRow
import app.league.ShowEmptyState
import app.theme.AppTheme
import app.ui4.formatTime
import com.selmenix.squad.R
import games.GamesRepository
import org.koin.android.ext.android.getKoin
import org.threeten.bp.LocalDate

/** The games page of one day (yesterday, today or tomorrow) of the games screen. */
class DailyPages : Fragment() {

    /**
     * Read from the arguments on every access; a missing string falls back to TODAY,
     * requireArguments throws when the fragment has no arguments, and valueOf throws on a name
     * DayType lacks.
     */
    val dayType: DayType
        get() = DayType.valueOf(requireArguments().getString(ARG_DAY_TYPE) ?: DayType.TODAY.name)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The day of this page: yesterday, today or tomorrow of the user's today.
        val day = LocalDate.now().plusDays(dayType.ordinal - 1L)
        // Matches by exact day equality, so with ordinal 0 the offset is -1 and only games dated
        // the day before the device's current date are kept.
        return gamesPage { games -> games.filter { it.day == day } }
    }

    companion object {
        private const val ARG_DAY_TYPE = "day_type"

        /**
         * Writes the enum's name, which dayType turns back with valueOf; a DailyPages built by its
         * plain constructor has no arguments to read.
         */
        fun newInstance(dayType: DayType): DailyPages = DailyPages().apply {
            arguments = Bundle().apply { putString(ARG_DAY_TYPE, dayType.name) }
        }
    }
}

/** A page listing the games fetched from the server (RegionGamesQuery) that [select] keeps, or the empty state when there are none. */
internal fun Fragment.gamesPage(select: (List<RegionGame>) -> List<RegionGame>): View = ComposeView(requireContext()).apply {
    // Ties the composition to the view tree's lifecycle, so the composition is torn down with the
    // fragment's view rather than with the detached ComposeView.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    // Looked up once per created view, outside setContent, so recompositions reuse the same flow.
    val games = getKoin().get<GamesRepository>().backgroundGames
    setContent {
        AppTheme {
            // Starts from an empty list, so the empty state shows until the flow's first emission.
            val all by games.collectAsState(initial = emptyList())
            // select runs again on each recomposition with the latest list, then games are ordered
            // by ascending start date.
            DayGames(select(all).sortedBy { it.startDate })
        }
    }
}

@Composable
private fun DayGames(games: List<RegionGame>) {
    if (games.isEmpty()) {
        // Uses the same text as PlaceholderPage, so an empty day and a placeholder page look
        // alike.
        ShowEmptyState(Modifier.fillMaxSize().padding(top = 48.dp), text = stringResource(R.string.games_placeholder_page))
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        // Keys rows by game id so each row's state follows its game when the order changes;
        // LazyColumn rejects a list where two games share an id.
        items(games, key = { it.id }) { game ->
            Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                val homeScore = game.homeScore
                val awayScore = game.awayScore
                val homeJersey = game.homeTeam.shirtUrlHome.orEmpty()
                val awayJersey = game.awayTeam.shirtUrlAway.orEmpty()
                // Both scores must be present for the score layout; one missing score falls back
                // to the time-and-odds layout.
                if (homeScore != null && awayScore != null) {
                    JerseyRow(homeJersey = homeJersey, content = { ScoreRow(game.homeTeam.name, game.awayTeam.name, homeScore, awayScore) }, awayJersey = awayJersey)
                } else {
                    Text(h90.h_2(game.startDate).formatTime())
                    JerseyRow(homeJersey = homeJersey, content = {
                        MatchRow(game.homeTeam.name, game.awayTeam.name, game.drawOdd?.formatOdd(), game.awayOdd.formatOdd(), game.homeOdd.formatOdd())
                    }, awayJersey = awayJersey)
                }
            }
        }
    }
}
