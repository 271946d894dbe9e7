/*
 * Matches a link only when the whole string fits the regex and there are exactly two capture
 * groups, which are passed to action in order.
 */
package app.deeplink2

import app.deeplink.DeeplinkMatch
import app.deeplink.DeeplinkMatcher

open class RegexDeeplinkMatcher(val regex: Regex, val action: (match: String, id: String) -> DeeplinkMatch) : DeeplinkMatcher {

    override fun match(deeplink: String): DeeplinkMatch? {
        var result: DeeplinkMatch? = null
        val matchResult = regex.matchEntire(deeplink)
        // Index 0 holds the whole match, so a size of 3 means two groups. A pattern with one group
        // always gives null.
        if (matchResult != null && matchResult.groupValues.size == 3) {

            result = action(matchResult.groupValues[1], matchResult.groupValues[2])
        }

        return result;
    }
}
