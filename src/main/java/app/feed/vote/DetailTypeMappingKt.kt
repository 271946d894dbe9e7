/*
 * Maps author status to comment author kind: New gives Activity, while Regular and Founder give
 * News.
 */
package app.feed.vote

import activity.CommentAuthor
import feed2.AuthorStatus

fun AuthorStatus.toDetailKind(): CommentAuthor =
    when (this) {
        AuthorStatus.New -> CommentAuthor.Activity

        AuthorStatus.Regular,
        AuthorStatus.Founder -> CommentAuthor.News
    }
