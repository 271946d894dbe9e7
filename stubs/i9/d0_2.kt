// Stand-in for the obfuscated apollo-api Optional (i9.d0_2, also imported as Optional): c_2 is Optional.Present, a_2 Optional.Absent;
// the files written against apollo's Optional reach them as Optional.Present and Optional.Absent. c_2 and Present are one
// type: every present value is a Present (c_2(x) builds one), so 'is c_2' and 'is Present' both hold for it.
package i9

sealed class d0_2<out V> {
    /** Present */
    sealed class c_2<out V>(val value: V) : d0_2<V>() {
        override fun equals(other: Any?): Boolean = other is c_2<*> && other.value == value

        override fun hashCode(): Int = value?.hashCode() ?: 0

        override fun toString(): String = "Present(value=$value)"

        companion object {
            operator fun <V> invoke(value: V): c_2<V> = Present(value)
        }
    }

    class Present<out V>(value: V) : c_2<V>(value)

    /** Absent */
    object a_2 : d0_2<Nothing>() {
        /** INSTANCE */
        @JvmStatic val a: a_2 get() = this
    }

    companion object b_2 {
        /** presentIfNotNull */
        fun <V> a(value: V?): d0_2<V> = if (value == null) a_2 else Present(value)

        fun <V> presentIfNotNull(value: V?): d0_2<V> = a(value)

        fun <V> present(value: V): d0_2<V> = Present(value)

        fun absent(): d0_2<Nothing> = a_2

        val Absent: a_2 get() = a_2
    }
}
