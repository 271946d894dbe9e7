/*
 * Holds one shared r_2 that pairs Date with threeten's LocalDate.
 */
package app.inputs

import i9.r_2

object DateScalar {
  @JvmField
  val dateScalar: r_2 = r_2("Date", "org.threeten.bp.LocalDate")
  /**
   * Returns the same instance as dateScalar.
   */
  val type: r_2 get() = dateScalar
}
