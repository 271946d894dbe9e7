/*
 * Parcelable navigation arguments for the boost purchase screen: an id, its screen type and a
 * bonus level.
 */
package ixtatro

import android.os.Parcelable
import app.boost.BonusLevel
import kotlinx.parcelize.Parcelize

@Parcelize
data class BoostPurchaseScreenNavArgs(
    val lorroLixId: String,
    val screenType: ScreenType,
    val bonusLevel: BonusLevel
) : Parcelable
