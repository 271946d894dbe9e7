// Stand-in for the obfuscated logger facade (a = the forest: g = tag, a = debug, b = error, c = error with a throwable);
// hands on to app.log.AppLog.
package app.log

object a_2 {
    @JvmField
    val a = Forest()

    class Forest {
        fun g(tag: String) { AppLog.tag(tag) }
        fun a(message: String?) = AppLog.d(message)
        fun b(message: String?) = AppLog.e(message)
        fun c(t: Throwable?) = AppLog.e(t)
    }
}
