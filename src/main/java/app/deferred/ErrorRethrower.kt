package app.deferred

import com.apollographql.apollo3.exception.ApolloException

/**
 * Rethrows [error] unchanged when it already is the library's own exception type,
 * otherwise throws it wrapped.
 */
class ErrorRethrower(private val error: Throwable) {
    fun rethrow(): Nothing {
        // Existing ApolloException errors pass through, so they are never wrapped twice.
        throw when (error) {
            is ApolloException -> error
            else -> o9.d_2(error)
        }
    }
}
