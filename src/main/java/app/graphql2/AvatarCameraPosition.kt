/*
 * Holds a camera position as x and y coordinates plus a nullable scale.
 */
package app.graphql2

data class AvatarCameraPosition(
    val position: Position,
    val scale: Double?
) {
    data class Position(
        val x: Double,
        val y: Double
    )
}
