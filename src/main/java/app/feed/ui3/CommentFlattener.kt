/*
 * Flattens a comment tree depth-first into one list, putting each comment directly before all of
 * its nested replies.
 */
package app.feed.ui3

import feed2.FeedComment

internal class CommentFlattener {

    companion object {
        fun flattenComments(list: List<FeedComment>): List<FeedComment> {
            return list
                .map {
                    listOf(it).plus(flattenComments(it.replies))
                }
                .flatten()
        }
    }
}
