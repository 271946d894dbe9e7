/*
 * Holds a no-op String callback, divisionBody's default onClick.
 */
package app.league.division

internal object NoOpStringHandler {

      @JvmField
      public val INSTANCE: Function1<String, Unit> = {}
}
