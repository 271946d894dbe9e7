/*
 * Describes one member row; every field has a default, so DranoVioMember() is valid.
 */
package dranovio

data class DranoVioMember(
    val id: String = "",
    val name: String = "",
    val avatar: String = "",
    val leagueLogo: String = "",
    val canRemove: Boolean = false,
    val isAdmin: Boolean = false,
)
