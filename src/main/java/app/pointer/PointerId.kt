/*
 * Wraps a Long as a pointer identifier with a readable toString.
 */
package app.pointer

@JvmInline
public value class PointerId(public val value: Long) {
  public override fun toString(): String = "PointerId(value=$value)"
}
