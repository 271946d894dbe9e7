/*
 * Publishes a new OpenStoreEvent through the view model's tracking listener on every call.
 */
package app.error

import app.events.OpenStoreEvent
import com.evrobex.selmenix.shop.ui.ShopViewModel

class PublishEventAction(private val viewModel: ShopViewModel) {

    operator fun invoke() = viewModel.trackingListener.publish(OpenStoreEvent())
}
