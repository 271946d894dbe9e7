/*
 * Pairs a postId with a commentId as a DeeplinkMatch; instances are equal only when both strings
 * match.
 */
package deeplink

import app.deeplink.DeeplinkMatch

internal data class PostCommentDeeplinkResponse(
    val postId: String,
    val commentId: String
) : DeeplinkMatch
