/*
 * Marks screen objects as Compose Destinations specs; adds no members.
 */
package app.screens2

import com.ramcosta.composedestinations.spec.DestinationSpec

interface ScreenDestination<T>: DestinationSpec<T> {
}
