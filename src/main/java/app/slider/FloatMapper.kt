/*
 * Declares a pair of float conversions, forward and inverse, for implementers to supply.
 */
package app.slider

interface FloatMapper {
    fun forward(value: Float): Float
    fun inverse(mapped: Float): Float
}
