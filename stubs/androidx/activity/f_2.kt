// Stands in for the compiler's string-builder helper that appends two strings and returns the built string.
package androidx.activity

object f_2 {
    fun a(sb: StringBuilder, a: String, b: String): String = sb.append(a).append(b).toString()
}
