/*
 * Carries one collectionId string as a DeeplinkMatch; equal ids give equal, same-hash instances.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal data class AvatarCollectionDeeplinkResponse(
    val collectionId: String
) : DeeplinkMatch
