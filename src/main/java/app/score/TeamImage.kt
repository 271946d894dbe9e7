/*
 * Gives a team either an image URL or a colour-and-name placeholder.
 */
package app.score

sealed class TeamImage{
    data class Image(val url:String ): TeamImage()
    data class Empty(val color:String,val name:String): TeamImage()
}
