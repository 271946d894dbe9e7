// Stand-in for the obfuscated kotlinx-coroutines no-op cancellation handler (a = the instance, f = ignore the cause).
package q70

object h2_2 {
    @JvmField val a: h2_2 = this
    fun f(cause: Throwable?) {}
}
