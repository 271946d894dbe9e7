package app.deeplink

import kotlin.text.Regex

/**
 * Convenience class that matches deeplinks using a [Regex] with one capturing group.
 *
 * If a deeplink matches entirely and has exactly that one group, [lambda] is called with
 * the value of the group as a param.
 */
open class RegexLambdaDeeplinkMatcher(
  val regex: Regex,
  val lambda: (id: String) -> DeeplinkMatch,
) : DeeplinkMatcher {
  final override fun match(deeplink: String): DeeplinkMatch? {
    val matchResult = regex.matchEntire(deeplink)
    // groupValues holds the whole match plus one entry per group, e.g. "a/(\\d+)" on "a/42" gives
    // ["a/42", "42"]. An unmatched optional group yields "".
    if (matchResult == null || matchResult.groupValues.size != 2) {
      return null
    }
    val id = matchResult.groupValues[1]
    return lambda(id)
  }
}
