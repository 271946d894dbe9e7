package app.callbacks

/** A navigation action taking one id (a profile's, a box's), handed to a screen as a dependency. */
fun interface StringCallback {
    operator fun invoke(id: String)
}
