/*
 * Sealed marker type that ties these destination specs into one closed hierarchy.
 */
package app.screens

import com.ramcosta.composedestinations.spec.DestinationSpec

sealed interface AppScreen<T> : DestinationSpec<T>
