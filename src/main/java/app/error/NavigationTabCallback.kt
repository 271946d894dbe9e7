/*
 * Zero-argument function that always passes Tab.Shop to the callback.
 */
package app.error

import club.zenvinex.Tab

internal class NavigationTabCallback(private val callback: (Tab) -> Unit) : () -> Unit {

    override fun invoke() = callback(Tab.Shop)
}
