/*
 * Marks this app's destination specs, each typed by its navigation argument class.
 */
package app.navigation4

import com.ramcosta.composedestinations.spec.DestinationSpec

interface ScreenDestination<T : Any> : DestinationSpec<T>
