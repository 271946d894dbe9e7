package app.talsavo

/** Basic do nothing action. */
val NoOpActionF: () -> Unit = {}
