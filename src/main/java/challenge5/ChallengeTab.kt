package challenge5

/**
 * The tabs of a private challenge's detail screen.
 */
enum class ChallengeTab {
    Leaderboard,
}
