package app.ui.glue

import app.navigation.ChatThreadRouteProvider

/**
 * Told by the onboarding screen that its loading has finished; built with no arguments, so there is nothing to do.
 */
class ChatThreadHandler : ChatThreadRouteProvider {
    override fun invoke() {}
}
