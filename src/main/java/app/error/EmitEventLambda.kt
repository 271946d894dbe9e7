/*
 * When invoked, it sends an event to open the avatar collection with the given id through the view
 * model's events.
 */
package app.error

import com.evrobex.selmenix.shop.ui.ShopViewModel
import app.events.OpenAvatarCollectionEvent

class EmitEventLambda(private val viewModel: ShopViewModel, private val collectionId: String) {
    operator fun invoke() {
        with(viewModel) {
            events.send(OpenAvatarCollectionEvent(collectionId))
        }
    }
}
