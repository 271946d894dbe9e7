/*
 * Exception type with one shared instance, exposed as a static field.
 */
package app.graphql

class SharedFailure : kotlin.Exception() {
  companion object {
    @JvmField
    val instance = SharedFailure()
  }
}
