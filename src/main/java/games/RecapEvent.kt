/*
 * A closed set of recap events; ShowBralaNo asks observers to show the recap.
 */
package games

sealed class RecapEvent {
    data object ShowBralaNo : RecapEvent()
}
