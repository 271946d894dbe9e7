/*
 * Maps a nullable feed category to AuthorInfo; null and any unlisted category fall back to News.
 */
package app.match

import app.challenge3.AuthorInfo
import app.inputs.FeedCategory

fun FeedCategory?.toCategory(): AuthorInfo = when (this) {
    app.inputs.FeedCategory.ACTIVITIES -> AuthorInfo.Activities
    app.inputs.FeedCategory.GAME_EVENT -> AuthorInfo.GameEvent
    app.inputs.FeedCategory.USER -> AuthorInfo.User
    else -> AuthorInfo.News
}
