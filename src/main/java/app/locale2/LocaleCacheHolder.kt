/*
 * Holds the single LocaleCache instance shared across this module.
 */
package app.locale2

internal object LocaleCacheHolder {
    val cache = LocaleCache()
}
