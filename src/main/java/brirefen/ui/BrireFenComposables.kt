/*
 * Holds a preview slot that renders nothing, next to a private lambda that draws a football stats
 * section with fixed sample figures.
 */
package brirefen.ui

import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.games.logic.GameStatusMapper
import app.sport.mapping.Sport
import com.selmenix.feature.brirefen.StatsSection

internal object BrireFenComposables {

    /**
     * Invoking this emits no UI, because it is bound to the empty lambda.
     */
    val previewContent: @Composable () -> Unit = EmptyPreviewLambda()
}

private class BrireFenPreviewLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The sample numbers are passed as preformatted strings, and the icon comes from the
        // football sport mapping.
        StatsSection(
            modifier = Modifier.width(340.dp),
            name = "FOOTBALL",
            biggestWinCoins = "123.456",
            gamesPlayerCount = "6.153",
            winRateStr = "75%",
            sportIconRes = GameStatusMapper.sportIconRes(Sport.Football),
        )
    }
}

private class EmptyPreviewLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
    }
}
