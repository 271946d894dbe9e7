package app.util

/** The nullable-flag helpers in the static form the callers use. */
object BooleanUtils {
    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value.orFalse()

    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true

    @JvmStatic
    fun wrap(value: Boolean): Boolean = value
}
