package leaderboard.mapping

/** Supplies the nested [RankingType.Companion] instance. */
object LeaderboardTypeSupplier : () -> Any {
    /**
     * Returns the companion object itself, not any particular RankingType value.
     */
    override fun invoke(): Any = RankingType.Companion
}
