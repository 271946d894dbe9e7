package util

/** The text cut to at most max characters, with an ellipsis when something was cut. */
fun truncateText(max: Int, text: String): String = if (text.length > max) text.take(max) + "…" else text
