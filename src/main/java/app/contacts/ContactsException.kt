/*
 * Exception for contact reading: denied permission, or a wrapped fetch failure.
 */
package app.contacts

class ContactsException : Exception {
    constructor(): super("Asking contacts without permission")
    constructor(cause: Throwable): super("Error during fetch of selmenix contacts", cause)
}
