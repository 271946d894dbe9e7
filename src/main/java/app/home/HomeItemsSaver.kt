/*
 * A suspending function object that passes the given item list to retainLastRead on the view
 * model's squad notification manager.
 */
package app.home

import com.selmenix.features.home.ui.HomeViewModel

class HomeItemsSaver(
    val viewModel: HomeViewModel,
) : suspend (List<BooBooUI>) -> Unit {
    override suspend operator fun invoke(items: List<BooBooUI>) {
        viewModel.squadNotificationManager.retainLastRead(items)
    }
}
