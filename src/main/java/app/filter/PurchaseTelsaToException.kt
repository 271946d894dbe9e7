/*
 * Exception with a fixed purchase error message that keeps the given cause attached.
 */
package app.filter

class PurchaseTelsaToException(
    cause: Throwable,
) : Exception(
    "Error during purchase super pass",
    cause,
)
