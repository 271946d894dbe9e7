package app.league.ui3

// Slides out to a full height below: the offset equals the given height.
internal class ExitIntMapper : (Int) -> Int {
    /**
     * Positive target moves the banner down out of view while it fades.
     */
    override fun invoke(it: Int): Int = it

    companion object {
        val Instance = ExitIntMapper()
    }
}
