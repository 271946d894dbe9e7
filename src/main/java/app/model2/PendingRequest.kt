/*
 * Holds an f_2 request, typed by a b0_2.a_2 subtype, as a RequestState.
 */
package app.model2

import i9.b0_2
import i9.f_2

internal class PendingRequest<D : b0_2.a_2>(val request: f_2<D>) : RequestState
