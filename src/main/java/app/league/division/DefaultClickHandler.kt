/*
 * Holds a no-op String callback, standingsContent's default onClick.
 */
package app.league.division

internal object DefaultClickHandler {

      @JvmField
      public val INSTANCE: Function1<String, Unit> = {}
}
