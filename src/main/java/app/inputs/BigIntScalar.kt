/*
 * Holds one shared r_2 that pairs the name BigInt with kotlin.Long.
 */
package app.inputs

import i9.r_2

object BigIntScalar {
  @JvmField
  val bigIntScalar: r_2 = r_2("BigInt", "kotlin.Long")
  /**
   * Returns the same instance as bigIntScalar on every read.
   */
  val type: r_2 get() = bigIntScalar
}
