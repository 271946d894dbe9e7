package app.model2

/**
 * Where a request stands: Idle, PendingRequest, ActiveRequest or Done.
 */
internal sealed interface RequestState
