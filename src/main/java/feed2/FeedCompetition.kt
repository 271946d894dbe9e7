/*
 * Holds a competition's identifier, name and logo as an immutable value.
 */
package feed2

data class FeedCompetition(

    val id: String,

    val name: String,
    val logo: String
)
