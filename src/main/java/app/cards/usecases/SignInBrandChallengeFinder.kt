/*
 * Decides whether a sign-in brand challenge applies to a cached game and returns the leaderboard
 * that matches it, or null. The checks run in order: game lookup, challenge pick, user level,
 * membership, seen set, and finally the leaderboard fetch. Because the fetch comes last, it only
 * runs once every local check has passed.
 */
package app.cards.usecases

import account.sync.UserSync as UserManager
import challenge.ChallengeCheck
import app.friends.model.Challenge
import app.partnership.ChallengePreferences
import games.GamesRepository
import leaderboards.LeaderboardsManager

class SignInBrandChallengeFinder(
    private val sharedPrefs: ChallengePreferences,
    private val gamesManagerV2: GamesRepository,
    private val userManager: UserManager,
    private val leaderboardsManager: LeaderboardsManager,
) {

    suspend fun findSignInChallenge(gameId:String): Challenge? {
        val game  = gamesManagerV2.getCachedGames().firstOrNull { it.id == gameId } ?: return null
        // Prefers the challenge named by the game's brand campaign. If none matches, it falls back
        // to the first challenge with a featured background, and returns null if there is neither.
        val challenge = game.challenges.firstOrNull { it.id == game.brandCampaign?.challengeId }
            ?: game.challenges.firstOrNull { it.assetFeaturedBackground != null } ?: return null

        // Users below level 3 are rejected; a user at exactly level 3 passes.
        if (userManager.getUser().level < 3) {
            return null
        }

        if (ChallengeCheck.hasJoined(userManager.getUser(), challenge.id)) {
            return null
        }

        // Challenge ids stored under this key are skipped. A null set from preferences is treated
        // as empty.
        val seenChallenges: Set<String> = sharedPrefs.sharedPreferences.getStringSet("seen_signin_brand_challenge", emptySet()) ?: emptySet<String>()
        if (challenge.id in seenChallenges) {
            return null
        }

        // A failed fetch returns null, just as when no leaderboard id equals the challenge id. The
        // result is the leaderboard, not the challenge.
        val leaderboards = leaderboardsManager.fetchLeaderboards().getOrNull() ?: return null
        return leaderboards
            .firstOrNull { it.id == challenge.id }
    }
}
