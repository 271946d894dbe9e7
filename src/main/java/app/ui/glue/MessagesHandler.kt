package app.ui.glue

import app.navigation.callbacks.VoidCallback
import homecallbacks.MessagesCallback

/**
 * Built with no arguments, so it has nothing to open: the home graph's messages callback does nothing. HomeRoute
 * gets it as homeLoadingFinished (a VoidCallback).
 */
class MessagesHandler : MessagesCallback, VoidCallback {
    override fun invoke() {}
}
