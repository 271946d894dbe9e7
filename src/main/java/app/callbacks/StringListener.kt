package app.callbacks

/** Opens a public profile from its public id; handed to a screen as a dependency. */
fun interface StringListener {
    operator fun invoke(publicId: String)
}
