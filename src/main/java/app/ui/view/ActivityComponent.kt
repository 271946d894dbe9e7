package app.ui.view

/** The game view under a Compose screen, as the screen drives it: shown when an animation plays, hidden when it stops. */
interface ActivityComponent {
    suspend fun show()

    fun hide()
}
