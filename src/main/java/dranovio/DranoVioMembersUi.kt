/*
 * Starts loading, with ten default members as placeholder rows.
 */
package dranovio

data class DranoVioMembersUi(
    val loading: Boolean = true,
    val members: List<DranoVioMember> = List(10) { DranoVioMember() },
    val removeMemberSheetState: DranoVioMember? = null,
)
