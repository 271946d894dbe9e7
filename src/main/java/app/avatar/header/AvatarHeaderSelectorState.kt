/*
 * Holds one selector's id, title, optional icon and selected flag.
 */
package app.avatar.header

import androidx.compose.runtime.Stable

@Stable
data class AvatarHeaderSelectorState(
        val id: String = "",
        val title: String = "",
        val icon: String? = null,
        override val selected: Boolean = false
):Selectable
