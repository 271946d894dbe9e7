/*
 * Customizer state; by default an icon logo, colors shown, and no color entries.
 */
package app.challenge5

data class DranoVioCustomizerUi(
    val logo: ChallengeLogo = ChallengeLogo.IconLogo(),
    val showColors: Boolean = true,
    val colors: List<ChallengeColorUi> = emptyList(),
)
