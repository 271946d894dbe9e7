/*
 * Takes the newest interaction date, else the newest comment date, else the post date; comments
 * count only when there are no interactions.
 */
package feed2

fun FeedPost.latestActivityDate() =
    interactions.maxByOrNull { it.date }?.date
        ?: comments.maxByOrNull { it.date }?.date
        ?: date
