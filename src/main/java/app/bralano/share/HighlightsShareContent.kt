package app.bralano.share

import androidx.compose.runtime.Composable
import app.bralano.highlights.HighlightsContent
import app.highlights.HighlightsUi

/** The shared image of a highlight: the highlight as on screen, without its share and close buttons. */
val highlightsShareContent: @Composable (HighlightsUi) -> Unit = { state ->
    HighlightsContent(state = state, showShareButton = false, showCloseButton = false)
}
