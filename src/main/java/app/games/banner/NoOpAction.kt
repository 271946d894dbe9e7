/*
 * Shared empty action used as the default onClick of GamesInfoBanner.
 */
package app.games.banner

internal object NoOpAction : () -> Unit {
  override fun invoke() {
  }
}
