/*
 * Shared empty action used as the default onClose of GamesInfoBanner.
 */
package app.games.banner

internal object NoOpDismiss : () -> Unit {
  override fun invoke() {
  }

}
