/*
 * Minimal immutable user reference holding only a public id and name.
 */
package squad3

data class SquadLightUserModel(
    val publicId: String,
    val name: String,
)
