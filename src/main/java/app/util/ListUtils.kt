/*
 * Static list helpers: one copies a list into a new ArrayList without nulls, the other joins any
 * untyped list into text with an optional item limit and truncation marker.
 */
package app.util

class ListUtils {

    companion object {

        fun <T: Any> filterNotNull(list: List<T?>): ArrayList<T> {
            // Capacity is preallocated to the input size, the most items that can be kept.
            val result = ArrayList<T>(list.size)

            list.forEach {
                if (it != null) {
                    result.add(it)
                }
            }

            return result
        }

        fun joinToString(
            list: List<*>,
            separator: String = ", ",
            prefix: String = "",
            postfix: String = "",
            limit: Int = -1,
            truncated: String = "...",
            transform: ((Any?) -> CharSequence)? = null,
        ): String {
            return buildString {
                append(prefix)
                var count = 0
                for (element in list) {
                    count++
                    if (count > 1) append(separator)
                    // A negative limit means no limit; with limit 2, [a, b, c] yields "a, b, ..."
                    // because the separator is added before the break.
                    if (limit < 0 || count <= limit) {
                        if (transform != null)
                            append(transform(element))
                        else
                            when (element) {
                                // A null element appends the text "null".
                                null -> append(null as String?)
                                is CharSequence -> append(element)
                                is Char -> append(element)
                                else -> append(element.toString())
                            }

                    } else break
                }
                // True only when the loop broke early, so the marker is never added for an
                // unlimited join.
                if (limit in 0 until count) append(truncated)
                append(postfix)
            }
        }
    }
}
