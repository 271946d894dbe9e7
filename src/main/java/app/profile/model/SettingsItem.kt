package app.profile.model

/** One row of the profile settings: its title, whether it reacts to a tap, and what a tap opens. */
sealed class SettingsItem(val title: String, val isClickable: Boolean, val type: SettingType) {
    /** A row with only its title and the arrow. */
    class Navigation(title: String, isClickable: Boolean, type: SettingType) : SettingsItem(title, isClickable, type)

    /** A row that runs an action; it shows like a navigation row. */
    class Action(title: String, isClickable: Boolean, type: SettingType) : SettingsItem(title, isClickable, type)

    /** A row showing its current value before the arrow. */
    class Value(title: String, isClickable: Boolean, type: SettingType, val value: String) :
        SettingsItem(title, isClickable, type)

    /** A row showing an image loaded from a URL. */
    open class RemoteIcon(title: String, isClickable: Boolean, type: SettingType, val imageUrl: String) :
        SettingsItem(title, isClickable, type)

    /** A row showing a drawable of the app. */
    class LocalIcon(title: String, isClickable: Boolean, type: SettingType, val iconRes: Int) :
        SettingsItem(title, isClickable, type)

    /** The user's avatar row. */
    class Avatar(title: String, imageUrl: String) : RemoteIcon(title, true, SettingType.AVATAR, imageUrl)

    /** The user's region row. */
    class Region(title: String, val regionId: String) : SettingsItem(title, true, SettingType.STATE)
}
