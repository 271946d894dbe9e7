/*
 * Shows only the shared empty-state message in the app theme, with no data, arguments or listener.
 */
package ka

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.league.ShowEmptyState
import app.theme.AppTheme
import com.selmenix.squad.R

/** The page of the games screen that stands in for a day whose games are not loaded yet. */
class PlaceholderPage : Fragment() {
    /**
     * Builds its ComposeView from the inflater's context and sets no composition strategy, so the
     * default disposal applies.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme { ShowEmptyState(Modifier.fillMaxSize().padding(top = 48.dp), text = stringResource(R.string.games_placeholder_page)) }
            }
        }
}
