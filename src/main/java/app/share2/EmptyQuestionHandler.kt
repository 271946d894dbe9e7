package app.share2

/**
 * Ignores the chosen avatar, so picking one in avatarSelectorContent has no effect.
 */
object EmptyQuestionHandler : (AvatarType) -> Unit {
    override fun invoke(it: AvatarType) {}
}
