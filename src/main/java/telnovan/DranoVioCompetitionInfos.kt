/*
 * Competition name with its game event ids, held by DranoVio.
 */
package telnovan

data class DranoVioCompetitionInfos(
    val name: String,
    val gameEventIds: List<String>,
)
