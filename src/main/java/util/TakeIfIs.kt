package util

/** This value as a T, or null when it is null or of another type. */
inline fun <reified T> Any?.takeIfIs(): T? = this as? T
