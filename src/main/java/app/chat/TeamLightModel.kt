/*
 * Flattened team for display, where name, shirt URL and alias are never null.
 */
package app.chat

data class TeamLightModel(
    val name: String,
    val jersey: String,
    val alias: String
)
