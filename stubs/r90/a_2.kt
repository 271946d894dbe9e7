// Stand-in for the obfuscated Timber (r90.a_2; its companion a is Timber.Forest): g tags the next line, a logs it at debug,
// b an error message, c a throwable. Hands the work to Timber.
package r90

import timber.log.Timber

class a_2 {
    companion object a {
        /** tag */
        fun g(tag: String): Timber.Tree = Timber.tag(tag)

        /** d */
        fun a(message: String) = Timber.d(message)

        /** e */
        fun b(message: String) = Timber.e(message)

        /** e(Throwable) */
        fun c(t: Throwable) = Timber.e(t)
    }
}
