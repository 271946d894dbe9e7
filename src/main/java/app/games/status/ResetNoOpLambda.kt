package app.games.status

/**
 * Callback taking no arguments whose empty body makes it a no-op.
 */
val ResetNoOpLambda: () -> Unit = {
}
