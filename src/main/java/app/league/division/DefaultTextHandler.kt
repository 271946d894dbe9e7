/*
 * Holds a no-op String callback, standingsContent's default onTextClick.
 */
package app.league.division

internal object DefaultTextHandler {

      @JvmField
      public val INSTANCE: Function1<String, Unit> = {}
}
