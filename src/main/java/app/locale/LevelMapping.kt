/*
 * Turns bonus levels and rewards into what the UI displays: drawable ids for boost and blocker
 * icons in big, medium and small sizes, localized level labels, painters for an ImageSource, and a
 * QuantityModel for each Reward. The Reward mapping uses the medium boost and blocker icons and
 * wraps every icon in an ImageSource, which toPainter or ImageView can then draw. Every when here
 * is an exhaustive expression over BonusLevel, ImageSource or Reward, so adding a level or reward
 * type means adding a branch to each mapping that switches on it.
 */
package app.locale

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.boost.BonusLevel
import app.rewards2.Reward
import coil.compose.rememberAsyncImagePainter
import com.selmenix.squad.R

// Mapping from BonusLevel to blocker icon resources (big)
fun BonusLevel.blockerIconBig(): Int = when (this) {
    BonusLevel.Small -> R.drawable.ic_blocker_big
    BonusLevel.Medium -> R.drawable.ic_medium_blocker_big
    BonusLevel.Large -> R.drawable.ic_large_blocker_big
}

// Mapping from BonusLevel to boost icon resources (big)
fun BonusLevel.boostIconBig(): Int = when (this) {
    BonusLevel.Small -> R.drawable.ic_boost_big
    BonusLevel.Medium -> R.drawable.ic_medium_boost_big
    BonusLevel.Large -> R.drawable.ic_large_boost_big
}

// Mapping from BonusLevel to blocker icon resources (medium)
fun BonusLevel.blockerIconMedium(): Int = when (this) {
    BonusLevel.Small -> R.drawable.ic_blocker_medium
    BonusLevel.Medium -> R.drawable.ic_medium_blocker_medium
    BonusLevel.Large -> R.drawable.ic_large_blocker_medium
}

// Mapping from BonusLevel to boost icon resources (medium)
fun BonusLevel.boostIconMedium(): Int = when (this) {
    BonusLevel.Small -> R.drawable.ic_boost_medium
    BonusLevel.Medium -> R.drawable.ic_medium_boost_medium
    BonusLevel.Large -> R.drawable.ic_large_boost_medium
}

// Mapping from BonusLevel to level label string (non-composable)
fun BonusLevel.levelLabel(context: android.content.Context): String = when (this) {
    BonusLevel.Small -> context.getString(R.string.common_level_small)
    BonusLevel.Medium -> context.getString(R.string.common_level_medium)
    BonusLevel.Large -> context.getString(R.string.common_level_large)
}

// Composable extension to return localized string resource
@Composable
fun BonusLevel.levelLabelComposable(): String = when (this) {
    BonusLevel.Small -> stringResource(R.string.common_level_small)
    BonusLevel.Medium -> stringResource(R.string.common_level_medium)
    BonusLevel.Large -> stringResource(R.string.common_level_large)
}

// Mapping from BonusLevel to blocker icon resources (small)
fun BonusLevel.blockerIconSmall(): Int = when (this) {
    BonusLevel.Small -> R.drawable.ic_blocker_small
    BonusLevel.Medium -> R.drawable.ic_medium_blocker_small
    BonusLevel.Large -> R.drawable.ic_large_blocker_small
}

// Mapping from BonusLevel to boost icon resources (small)
fun BonusLevel.boostIconSmall(): Int = when (this) {
    BonusLevel.Small -> R.drawable.ic_boost_small
    BonusLevel.Medium -> R.drawable.ic_medium_boost_small
    BonusLevel.Large -> R.drawable.ic_large_boost_small
}

/**
 * Both branches are composable calls. painterResource loads the drawable, and
 * rememberAsyncImagePainter keeps a Coil painter for the url across recompositions.
 */
@Composable
fun ImageSource.toPainter(): Painter {
    return when (this) {
        is ImageSource.ResourceImage -> painterResource(resId)
        is ImageSource.UrlImage -> rememberAsyncImagePainter(url)
    }
}
/**
 * CardPack, AvatarPack and Jersey always report a quantity of 1, and Diamonds and Coins get null
 * text while every other branch uses "x". PhysicalGoodies is the only branch that takes its image
 * from a URL. For example, Boosts at level Large with quantity 3 gives QuantityModel(3,
 * ResourceImage(ic_large_boost_medium), "x").
 */
fun Reward.toQuantityModel(): QuantityModel= when(this){
           is Reward.Avatar -> QuantityModel(quantity, ImageSource.ResourceImage(iconResId), "x")
        is Reward.Boosts -> QuantityModel(quantity,ImageSource.ResourceImage(level.boostIconMedium()), "x")

        is Reward.Blocker -> QuantityModel(quantity, ImageSource.ResourceImage(level.blockerIconMedium()), "x" )
        is Reward.Card -> QuantityModel(quantity, ImageSource.ResourceImage(cardIconRes), "x")
        is Reward.CardPack -> QuantityModel(1, ImageSource.ResourceImage(R.drawable.icon_card_pack), "x")
        is Reward.AvatarPack -> QuantityModel(1, ImageSource.ResourceImage(R.drawable.icon_avatar_pack), "x")
        is Reward.Diamonds -> QuantityModel(quantity, ImageSource.ResourceImage(R.drawable.ic_diamond_medium), null)
        is Reward.Coins -> QuantityModel(quantity, ImageSource.ResourceImage(R.drawable.ic_coin_medium), null)
        is Reward.Jersey -> QuantityModel(1, ImageSource.ResourceImage(R.drawable.image_placeholder_jersey), "x")
        is Reward.PhysicalGoodies -> QuantityModel(quantity, ImageSource.UrlImage(logoUrl), "x")
    }
