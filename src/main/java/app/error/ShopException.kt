/*
 * Carries a message and, optionally, an underlying cause for shop errors.
 */
package app.error

class ShopException: Exception {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
