/*
 * Signals a failure to fetch challenges; the wrapping constructor adds a fixed message.
 */
package challenges2

class ChallengesFetchException : Exception {
    constructor(message: String) : super(message)

    constructor(e: Throwable) : super("Error during fetching default challenges", e)
}
