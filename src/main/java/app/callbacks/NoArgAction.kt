package app.callbacks

/** A navigation action without arguments, handed to a screen as a dependency. */
fun interface NoArgAction {
    operator fun invoke()
}
