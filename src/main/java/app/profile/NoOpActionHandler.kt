/*
 * Accepts a SettingType and ignores it, standing in where a handler is required.
 */
package app.profile

import app.profile.model.SettingType

private object NoOpActionHandler : (SettingType) -> Unit {
    override fun invoke(settingType: SettingType) = Unit
}
