/*
 * A setting-type click handler whose body is empty, so clicks are dropped.
 */
package app.profile

import app.profile.model.SettingType

private val NoOpItemAction: (SettingType) -> Unit = {}
