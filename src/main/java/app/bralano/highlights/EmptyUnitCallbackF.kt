package app.bralano.highlights

/**
 * Callback that does nothing.
 */
private val EmptyUnitCallback: () -> Unit = {}
