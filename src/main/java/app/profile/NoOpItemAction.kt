package app.profile

import app.settings.model.SettingType

/**
 * Click handler that ignores the setting; file-private, so unreachable from other files.
 */
private val NoOpItemAction: (SettingType) -> Unit = {}
