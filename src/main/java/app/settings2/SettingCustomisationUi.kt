/*
 * Combines save, customizer and name state; each part starts from its no-argument default.
 */
package app.settings2

import app.challenge5.DranoVioCustomizerUi
import challenge.DranoVioNameUi

data class SettingCustomisationUi(
    val save: SettingCustomisationSaveUi = SettingCustomisationSaveUi(),
    val customizer: DranoVioCustomizerUi = DranoVioCustomizerUi(),
    val name: DranoVioNameUi = DranoVioNameUi(),
)
