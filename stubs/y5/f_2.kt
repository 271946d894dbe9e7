// Stands in for the compiler's string-builder helper that appends four strings in a row.
package y5

object f_2 {
    fun a(sb: StringBuilder, a: String, b: String, c: String, d: String): StringBuilder = sb.append(a).append(b).append(c).append(d)
}
