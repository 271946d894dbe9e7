package app.graphql2

/** What LorroLixAdapter reads: __typename and the AvatarCameraPosition fields spread beside it in one object. */
object PositionScaleHolder {
    data class LorroLix(val __typename: String, val regionGame: AvatarCameraPosition)
}
