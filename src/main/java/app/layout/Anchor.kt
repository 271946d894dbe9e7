/*
 * Three shared Anchor instances wrap integer values for start, center and end.
 */
package app.layout

class Anchor(val value: Int) {
    companion object {
        val START = Anchor(0x00000000)
        val CENTER = Anchor(0x00000004)
        val END = Anchor(0x00000008)
    }
}
