/*
 * Exception carrying error code strings. Equality and hash use only that list, in order, so
 * instances with equal lists match.
 */
package app.graphql

class ErrorCodeException(val errorCode: List<String>) : Exception() {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ErrorCodeException)
            return false

        return errorCode == other.errorCode
    }

    override fun hashCode(): Int {
        return errorCode.hashCode()
    }

    override fun toString() = "ErrorCode(errorCode=$errorCode)"
}
