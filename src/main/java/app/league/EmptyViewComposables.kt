package app.league

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selmenix.squad.R
import o2.e_2

object EmptyViewComposables {

    /**
     * Text comes from a string resource, unlike the literal banner texts in LeagueComposables.
     */
    val emptyViewContent: @Composable () -> Unit = {
        BannerConverter.Banner(
            modifier = Modifier.fillMaxWidth(0.6f),
            bannerText = e_2.b(R.string.league_empty_view),
        )
    }
}
