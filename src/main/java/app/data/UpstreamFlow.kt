package app.data

import kotlinx.coroutines.flow.Flow

/** The flow of date values that ConvertingFlow reads from; any flow of them will do. */
typealias UpstreamFlow = Flow<*>
