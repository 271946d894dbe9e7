/*
 * Holds the remote URL of one layer drawn by AvatarRow.
 */
package app.avatar4

data class AvatarRendererItem(
    val assetUrl: String,
)
