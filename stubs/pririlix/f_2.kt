// Stand-in for threetenbp's obfuscated Jdk8Methods (d = requireNonNull(value, name)), which the build
// moved into this package; hands on to org.threeten.bp.jdk8.Jdk8Methods.
package pririlix

import org.threeten.bp.jdk8.Jdk8Methods

object f_2 {
    @JvmStatic
    fun <T> d(value: T, name: String): T = Jdk8Methods.requireNonNull(value, name)
}
