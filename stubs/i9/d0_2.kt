// Stand-in for the obfuscated apollo-api Optional (i9.d0_2): c_2 is Optional.Present, a_2 Optional.Absent.
package i9

sealed class d0_2<out V> {
    /** Present */
    data class c_2<out V>(val value: V) : d0_2<V>()

    /** Absent */
    object a_2 : d0_2<Nothing>() {
        /** INSTANCE */
        @JvmStatic val a: a_2 get() = this
    }

    companion object b_2 {
        /** presentIfNotNull */
        fun <V> a(value: V?): d0_2<V> = if (value == null) a_2 else c_2(value)
    }
}
