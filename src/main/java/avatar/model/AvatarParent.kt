package avatar.model

import android.os.Parcelable

/**
 * Sealed, so every implementation shares this module and package.
 */
sealed interface AvatarParent : Parcelable {
    val id: String
    val isBackgrounds: Boolean
    val isDeselectable: Boolean

    /* The name that should be used for tracking */
    val trackingName: String?
}
