/*
 * Process-wide mutable slot holding one d_2, null until assigned.
 */
package app.holders2

import z1.d_2

object DataSlotG {
    @JvmField
    var value: d_2? = null
}
