package app.squads.ui

/**
 * Exception of the Squads feature.
 */
class SquadsException : Exception {

	/**
	 * @param message Human-readable explanation of the failure
	 */
	constructor(message: String) : super(message)

	/**
	 * @param message Description of the failure
	 * @param cause The originating exception
	 */
	constructor(message: String, cause: Throwable) : super(message, cause)
}
