/*
 * Carries an optional string icon and an optional integer icon resource, both null by default.
 */
package app.avatar.header

data class AvatarHeaderSelectorIcon(
    val icon: String? = null,
    val iconRes: Int? = null
)
