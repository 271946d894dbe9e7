// Stand-in for an obfuscated helper that the files import from androidx.appcompat.widget
// (a = the smaller of two limits, a null limit counting as no limit).
package androidx.appcompat.widget

object o_2 {
    @JvmStatic
    fun a(first: Long?, second: Long?): Long? = if (first == null) second else if (second == null) first else minOf(first, second)
}
