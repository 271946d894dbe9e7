/*
 * Holds a post's author, content and counts, with its content type.
 */
package app.challenge3

data class RegionGamePost(
    val author: String,
    val content: String,
    val postCount: Int,
    val gameEventCount: Int?,
    val contentType: AuthorInfo,
)
