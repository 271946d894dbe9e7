/*
 * Supplies a DeeplinkNavigator to code that needs to open links.
 */
package app.deeplink2

interface NavigatorProvider {
    fun getNavigator(): DeeplinkNavigator
}
