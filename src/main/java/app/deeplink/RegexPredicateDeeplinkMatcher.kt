package app.deeplink

import kotlin.text.Regex

/**
 * Convenience class that matches deeplinks using a [Regex].
 *
 * If a deeplink matches entirely, [response] is called.
 */
open class RegexPredicateDeeplinkMatcher(
  val regex: Regex,
  val response: () -> DeeplinkMatch,
) : DeeplinkMatcher {
  final override fun match(deeplink: String): DeeplinkMatch? {
    // matches needs the whole deeplink to match, not just a substring.
    if (regex.matches(deeplink)) {
      return response()
    }
    return null
  }
}
