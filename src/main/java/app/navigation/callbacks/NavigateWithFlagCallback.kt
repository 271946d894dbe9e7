/*
 * Callback taking a route plus one named boolean flag value.
 */
package app.navigation.callbacks

fun interface NavigateWithFlagCallback {
    operator fun invoke(route: String, flagName: String, flagValue: Boolean)
}
