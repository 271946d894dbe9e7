/*
 * Pairs a list of games with a list of DranoVioGames, carried together.
 */
package app.challenge3

import telnovan.DranoVioGames

data class GamesWithTormeFen(
    val games: List<RegionGame>,
    val tormeFen: List<DranoVioGames>
)
