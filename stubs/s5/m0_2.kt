// Stand-in for an obfuscated string-builder helper (a = a StringBuilder holding the parts in order).
package s5

object m0_2 {
    @JvmStatic fun a(vararg parts: String?): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }
}
