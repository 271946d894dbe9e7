/*
 * Maps highlights post comment links to a response carrying both captured ids.
 */
package app.routes

import deeplink.PostCommentDeeplinkResponse
import app.deeplink2.RegexDeeplinkMatcher

class PostCommentRoute : RegexDeeplinkMatcher(
    Regex(".*highlights/post/(\\d+)/comment/(\\d+)"), { postId, commentId ->
        PostCommentDeeplinkResponse(postId, commentId)
    }
)
