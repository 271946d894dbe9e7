/*
 * Banner state; isLoading switches the button to its loading display.
 */
package banner

data class GamesEldeTixBannerUiState(
    val isLoading: Boolean = false,
)
