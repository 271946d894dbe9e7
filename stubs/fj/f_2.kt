// Stands in for the compiler's hashCode step helper: folds a Long field's hash into the running result.
package fj

object f_2 {
    fun a(value: Long, result: Int, multiplier: Int): Int = (value.hashCode() + result) * multiplier
}
