/*
 * Extension helpers: one turns a challenge's color into a "#"-prefixed string, or null when it is
 * absent or empty; the other reports whether its end has passed.
 */
package app.friends.model

import org.threeten.bp.LocalDateTime as DateTime

fun Challenge.toHashtag(): String? {
    color?.let { color ->
        if (color.isNotEmpty() && !color.startsWith("#")) {
            return "#$color"
        } else if (color.isNotEmpty()) {
            return color
        } else {
            return null
        }
    }
    return null
}

fun Challenge.isEnded(): Boolean {
    return endDate?.isBefore(DateTime.now()) ?: false
}
