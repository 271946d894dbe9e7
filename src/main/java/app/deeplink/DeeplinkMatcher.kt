package app.deeplink

/**
 * Implementations return null for deeplinks they don't handle.
 */
interface DeeplinkMatcher {
  /**
   * Returns the [DeeplinkMatch] for [deeplink], or null if it isn't matched.
   */
  fun match(deeplink: String): DeeplinkMatch?
}
