package app.boost

sealed class Boost {
    data class Weltavik(
        val count: Int,
        val level: BonusLevel,
    ) : Boost()

    /**
     * Like Weltavik, but it also carries an optional blocked amount, which may be null.
     */
    data class Blocker(
        val count: Int,
        val level: BonusLevel,
        val ammountBlocked: Int?,
    ) : Boost()
}
