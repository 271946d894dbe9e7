package app.talsavo

/**
 * Empty action
 **/
val NoOpActionD: () -> Unit = {}
