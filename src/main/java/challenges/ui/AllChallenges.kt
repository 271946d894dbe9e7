/*
 * Groups public challenges with private ones held as DranoVio items.
 */
package challenges.ui

import app.friends.model.Challenge
import telnovan.DranoVio

data class AllChallenges(
    val publics: List<Challenge>,
    val privates: List<DranoVio>
)
