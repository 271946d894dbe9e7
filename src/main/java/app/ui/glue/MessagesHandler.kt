package app.ui.glue

import homecallbacks.MessagesCallback

/**
 * Built with no arguments, so it has nothing to open: the home graph's messages callback does nothing.
 */
class MessagesHandler : MessagesCallback {
    override fun invoke() {}
}
