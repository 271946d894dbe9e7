package app.talsavo

/**
 * Empty action
 **/
val NoOpActionC: () -> Unit = {}
