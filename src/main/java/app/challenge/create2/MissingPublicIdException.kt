/*
 * Exception type carrying a fixed message about a missing public id.
 */
package app.challenge.create2

class MissingPublicIdException :
    Exception("Can't open challenge details after creation because challenge public id is null")
