package app.deferred

/**
 * Rethrows [error] unchanged when it already is the library's own exception type,
 * otherwise throws it wrapped.
 */
class ErrorRethrower(private val error: Throwable) {
    fun rethrow(): Nothing {
        // Existing o9.a_2 errors pass through, so they are never wrapped twice.
        throw when (error) {
            is o9.a_2 -> error
            else -> o9.d_2(error)
        }
    }
}
