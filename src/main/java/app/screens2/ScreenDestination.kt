package app.screens2

import v50.DestinationSpec

/**
 * Adds no members; it only groups the app's screen destination objects.
 */
interface ScreenDestination<T>: DestinationSpec<T> {
}
