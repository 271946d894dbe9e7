/*
 * Adds a challenge id to the seen set in preferences. A mutable copy is written back, because the
 * set that getStringSet returns must not be edited; duplicate ids leave it unchanged.
 */
package app.partnership

suspend fun markChallengeSeen(store: ChallengePreferences, challengeId: String) {
    val prefs = store.sharedPreferences
    val prev = prefs.getStringSet("seen_signin_brand_challenge", emptySet()) ?: setOf()
    val newSet = prev.toMutableSet()
    newSet.add(challengeId)
    prefs.edit().putStringSet("seen_signin_brand_challenge", newSet).apply()
}
