package app.navargs

/**
 * A screen argument's nav type: compose-destinations' DestinationsNavType (through its stand-in p50.a_2, which
 * writes a Parcelable value into the route), with parseValue under the name the savers give it.
 */
abstract class ArgType<T> : p50.a_2<T>() {
    abstract fun parse(value: String): T

    override fun parseValue(value: String): T = parse(value)
}
