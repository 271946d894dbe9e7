/*
 * Publishes a fixed no-argument deeplink response through the view model's deeplink provider.
 */
package evbefen

import deeplink.NoArgDeeplinkResponse09

class LocalDeeplinkAction(private val viewModel: GameCardsViewModel) {

    suspend operator fun invoke() {
        viewModel.localDeeplinkProvider.publish(NoArgDeeplinkResponse09)
    }

}
