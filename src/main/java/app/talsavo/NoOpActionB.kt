package app.talsavo

/**
 * Empty action
 **/
val NoOpActionB: () -> Unit = {}
