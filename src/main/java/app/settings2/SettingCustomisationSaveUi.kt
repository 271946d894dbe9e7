/*
 * Save control state: visible by default and not pending.
 */
package app.settings2

data class SettingCustomisationSaveUi(
    val isVisible: Boolean = true,
    val pending: Boolean = false,
)
