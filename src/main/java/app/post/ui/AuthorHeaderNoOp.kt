/*
 * A single shared function object that does nothing, used as the default for onMore.
 */
package app.post.ui

object AuthorHeaderNoOp : () -> Unit {
    override fun invoke() {}
}
