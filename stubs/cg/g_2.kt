// Stand-in for the obfuscated threetenbp LocalDateTime statics (L = now()); hands on to org.threeten.bp.
package cg

import org.threeten.bp.LocalDateTime

object g_2 {
    @JvmStatic
    fun L(): LocalDateTime = LocalDateTime.now()
}
