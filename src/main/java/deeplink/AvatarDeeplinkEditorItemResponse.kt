/*
 * Pairs a subcategoryId with an itemId as a DeeplinkMatch; equality needs both strings equal.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal data class AvatarDeeplinkEditorItemResponse(
    val subcategoryId: String,
    val itemId: String
) : DeeplinkMatch
