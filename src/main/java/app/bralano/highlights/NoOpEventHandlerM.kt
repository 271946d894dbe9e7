package app.bralano.highlights

import app.share2.HighlightEntry

/**
 * Handler that ignores the given HighlightEntry.
 */
private val NoOpEventHandler: (HighlightEntry) -> Unit = {}
