/*
 * Player record whose no-argument constructor yields empty strings and 0 points; toString shows
 * just name and points.
 */
package app.model

data class PlayerInfo(
    val publicId:String,
    val name: String,
    val avatar:String,
    val points: Int,
    val divisionIcon:String,
){
    constructor():this("","","",0,"")
    override fun toString(): String {
        return "(name:$name, points:$points)"
    }
}
