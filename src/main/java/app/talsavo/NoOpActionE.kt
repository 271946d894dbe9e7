package app.talsavo

/** Basic do nothing action. */
val NoOpActionE: () -> Unit = {}
