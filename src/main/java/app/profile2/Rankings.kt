/*
 * Gives the three ranking shapes a profile can carry: a plain rank, a division with league points,
 * or progress toward a level.
 */
package app.profile2

sealed class Rankings {
    class SimpleRanking(
        val rank: Int,
        val extra: Int?,
    ) : Rankings()

    /**
     * Both parts reuse the summary shape, so each shows its own logo, title and subtitle.
     */
    class DivisionRanking(
        val division: ProfileHeaderSummaryUi = ProfileHeaderSummaryUi(),
        val leaguePoints: ProfileHeaderSummaryUi = ProfileHeaderSummaryUi(),
    ) : Rankings()

    class ProgressRanking(
        val progress: Float = 0f,
        val level: Int = 1,
        val step: Int = 0,
    ) : Rankings()
}
