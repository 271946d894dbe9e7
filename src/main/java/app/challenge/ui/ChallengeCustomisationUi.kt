/*
 * Bundles customizer and name state into one immutable value with fresh defaults.
 */
package app.challenge.ui

import app.challenge5.DranoVioCustomizerUi as ChallengeCustomizer
import challenge.DranoVioNameUi

data class ChallengeCustomisationUi(
	val customizer: ChallengeCustomizer = ChallengeCustomizer(),
	val name: DranoVioNameUi = DranoVioNameUi()
)
