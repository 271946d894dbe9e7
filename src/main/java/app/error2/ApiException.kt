/*
 * A closed set of API failures: unknown, a message-only failure, or a numeric code with a
 * description.
 */
package app.error2

sealed class ApiException : Exception() {
    object Unknown : ApiException()
    data class Other(
        override val message: String,
    ) : ApiException()

    data class Code(
        val code: Int,
        val description: String,
    ) : ApiException()
}
