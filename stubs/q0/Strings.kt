// Stands in for the image-URL string helper that the files import under the short package q0.
package q0

/** This URL with the given variant suffix (e.g. "-nobg.png"), or null when there is no URL to derive it from. */
fun String.withSuffix(suffix: String): String? = takeIf { it.isNotBlank() }?.plus(suffix)
