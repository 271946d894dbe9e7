/*
 * Exception type whose one shared instance is held in the companion field.
 */
package app.graphql

class SentinelException : Exception() {

  companion object {

    @JvmField
    val instance = SentinelException()
  }
}
