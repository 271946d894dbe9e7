package app.feed.ui3

/**
 * Single holder so mappers share one comment converter.
 */
internal class CommentConverterHolder(
    val feedCommentUiStateConverter: CommentUiStateConverter,
)
