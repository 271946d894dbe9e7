/*
 * Holds one shared chat item height as a plain float value.
 */
package app.modalsheet

object ChatDimens {
    val ItemHeight = 56f
}
