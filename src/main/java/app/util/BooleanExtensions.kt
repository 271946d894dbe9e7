package app.util

/** A missing flag counts as false. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** Only a present true counts. */
val Boolean?.isTrue: Boolean get() = this == true
