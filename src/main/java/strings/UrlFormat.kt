package strings

/** The url with its file suffix added, e.g. "-nobg.png". */
fun String.formatWith(suffix: String): String = this + suffix
