/*
 * Resolves a Bundle's "screen" value to one of two chat deeplinks, reading the id from a key tied
 * to that screen.
 */
package app.deeplink3

import android.os.Bundle
import app.deeplink.DeeplinkMatch
import deeplink.RedirectToDranoVioDetailDeeplinkResponse
import deeplink.BrimeTraDeeplinkResponse

class ChatDeepLinkMatcher : DeepLinkMatcher {
    override fun resolve(data: Bundle): DeeplinkMatch? {
        // An absent or unknown screen, or a missing id, yields null instead of a match.
        return when (data.getString("screen")) {
            "private_challenge_chat" -> data.getString("private_challenge_id")
                ?.let(::RedirectToDranoVioDetailDeeplinkResponse)
            "squad_chat" -> data.getString("squad_id")?.let(::BrimeTraDeeplinkResponse)
            else -> null
        }
    }
}
