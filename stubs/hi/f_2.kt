// Stand-in for obfuscated overflow-checked long arithmetic (f = add, g = multiply); hands on to java.lang.Math.
package hi

object f_2 {
    @JvmStatic
    fun f(a: Long, b: Long): Long = Math.addExact(a, b)

    @JvmStatic
    fun g(a: Long, b: Long): Long = Math.multiplyExact(a, b)
}
