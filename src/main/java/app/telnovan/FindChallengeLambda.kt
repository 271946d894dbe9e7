/*
 * Builds a list function that passes replaceFirstMatch the held challenge as the replacement,
 * matching entries by equal publicId.
 */
package app.telnovan

import telnovan.DranoVio
import app.ui4.replaceFirstMatch

class FindChallengeLambda(private val challenge: DranoVio) :
    (List<DranoVio>) -> List<DranoVio> {
    override fun invoke(challenges: List<DranoVio>): List<DranoVio> {
        return challenges.replaceFirstMatch({ challenge }) { it.publicId == challenge.publicId }
    }
}
