package app.talsavo

/**
 * Thrown when updating a private challenge fails, either because
 * the challenge or name is missing or because the update itself failed.
 **/
class ChallengeUpdateException : Exception {
    /**
     * Creates exception when a required block is null.
     **/
    constructor() : super("A null of challenge or name block the update")

    /**
     * Creates exception for update failure
     **/
    constructor(
        cause: Throwable,
    ) : super("Error during update private challenge", cause)
}
