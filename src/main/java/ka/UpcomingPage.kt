package ka

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.games.logic.GameFilters
import org.koin.android.ext.android.getKoin

/** The page of the games screen for the games still to come: the open games, with no bet yet. */
class UpcomingPage : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val filters = getKoin().get<GameFilters>()
        return gamesPage { games -> filters.filterOpenGames(games) }
    }
}
