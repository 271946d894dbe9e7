package challenge.ranking

/**
 * One-shot navigation events; each subclass needs a branch in DranoVioRanking.
 */
sealed class ChallengeEffect {
    data object OpenProfile : ChallengeEffect()

    data class OpenPublicProfile(val publicId: String) : ChallengeEffect()
}
