/*
 * Concatenates the prefix with the value's string form; a null value becomes the text "null".
 */
package text

object MentionFormatter {
    fun format(prefix: String, value: Any?): String = prefix + value
}
