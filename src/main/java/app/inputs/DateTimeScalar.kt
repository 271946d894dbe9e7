/*
 * Holds one shared r_2 that pairs DateTime with threeten's LocalDateTime.
 */
package app.inputs

import i9.r_2

object DateTimeScalar {
  @JvmField
  val dateTimeScalar: r_2 = r_2("DateTime", "org.threeten.bp.LocalDateTime")
  val type: r_2 get() = dateTimeScalar
  /**
   * Both getters return the single dateTimeScalar instance.
   */
  val dateTimeType: r_2 get() = dateTimeScalar
}
