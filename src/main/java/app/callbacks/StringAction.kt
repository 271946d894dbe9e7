package app.callbacks

/** A navigation action taking one id (a challenge's, a collection's), handed to a screen as a dependency. */
fun interface StringAction {
    operator fun invoke(id: String)
}
