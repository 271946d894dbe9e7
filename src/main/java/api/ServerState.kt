/*
 * Sealed set of server conditions, all singletons except Maintenance, which carries the endPeriod
 * that RequestHandler.fetch decodes from a 503 body.
 */
package api

import h90.h_2

sealed class ServerState {
	object Closed : ServerState()
	object Down : ServerState()
	object Outdated : ServerState()
	object Unavailable : ServerState()
	object Ok : ServerState()
	object Unauthenticated : ServerState()
	object UpdateRequired : ServerState()
	object UpdateRecommended : ServerState()
	object ServerFailure : ServerState()

	data class Maintenance(
		val time: h_2
	) : ServerState()
}
