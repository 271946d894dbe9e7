package keys

/** A list key for one squad: the list's own key followed by the squad's public id. */
fun String.withSqadKey(publicId: String): String = "$this-$publicId"
