// Stands in for the Compose runtime's updateChangedFlags (internal there): turns a restart's changed bits into
// "same" bits, as a recomposing scope must.
package d1

object l2_2 {
    private const val LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0
    private const val HIGH_BITS = LOW_BITS shl 1
    private const val MASK = (LOW_BITS or HIGH_BITS).inv()

    fun a(flags: Int): Int {
        val low = flags and LOW_BITS
        val high = flags and HIGH_BITS
        return (flags and MASK) or (low or (high shr 1)) or ((low shl 1) and high)
    }
}
