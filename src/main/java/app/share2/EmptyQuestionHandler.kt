package app.share2

/**
 * Ignores the chosen share target, so picking one in avatarSelectorContent has no effect.
 */
object EmptyQuestionHandler : (ShareType) -> Unit {
    override fun invoke(it: ShareType) {}
}
