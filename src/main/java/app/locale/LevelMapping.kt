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
    BonusLevel.SMALL -> R.drawable.ic_blocker_big
    BonusLevel.MEDIUM -> R.drawable.ic_medium_blocker_big
    BonusLevel.LARGE -> R.drawable.ic_large_blocker_big
}

// Mapping from BonusLevel to boost icon resources (big)
fun BonusLevel.boostIconBig(): Int = when (this) {
    BonusLevel.SMALL -> R.drawable.ic_boost_big
    BonusLevel.MEDIUM -> R.drawable.ic_medium_boost_big
    BonusLevel.LARGE -> R.drawable.ic_large_boost_big
}

// Mapping from BonusLevel to blocker icon resources (medium)
fun BonusLevel.blockerIconMedium(): Int = when (this) {
    BonusLevel.SMALL -> R.drawable.ic_blocker_medium
    BonusLevel.MEDIUM -> R.drawable.ic_medium_blocker_medium
    BonusLevel.LARGE -> R.drawable.ic_large_blocker_medium
}

// Mapping from BonusLevel to boost icon resources (medium)
fun BonusLevel.boostIconMedium(): Int = when (this) {
    BonusLevel.SMALL -> R.drawable.ic_boost_medium
    BonusLevel.MEDIUM -> R.drawable.ic_medium_boost_medium
    BonusLevel.LARGE -> R.drawable.ic_large_boost_medium
}

// Mapping from BonusLevel to level label string (non-composable)
fun BonusLevel.levelLabel(context: android.content.Context): String = when (this) {
    BonusLevel.SMALL -> context.getString(R.string.common_level_small)
    BonusLevel.MEDIUM -> context.getString(R.string.common_level_medium)
    BonusLevel.LARGE -> context.getString(R.string.common_level_large)
}

// Composable extension to return localized string resource
@Composable
fun BonusLevel.levelLabelComposable(): String = when (this) {
    BonusLevel.SMALL -> stringResource(R.string.common_level_small)
    BonusLevel.MEDIUM -> stringResource(R.string.common_level_medium)
    BonusLevel.LARGE -> stringResource(R.string.common_level_large)
}

// Mapping from BonusLevel to blocker icon resources (small)
fun BonusLevel.blockerIconSmall(): Int = when (this) {
    BonusLevel.SMALL -> R.drawable.ic_blocker_small
    BonusLevel.MEDIUM -> R.drawable.ic_medium_blocker_small
    BonusLevel.LARGE -> R.drawable.ic_large_blocker_small
}

// Mapping from BonusLevel to boost icon resources (small)
fun BonusLevel.boostIconSmall(): Int = when (this) {
    BonusLevel.SMALL -> R.drawable.ic_boost_small
    BonusLevel.MEDIUM -> R.drawable.ic_medium_boost_small
    BonusLevel.LARGE -> R.drawable.ic_large_boost_small
}

/**
 * Composable because both painters need composition; a Url painter loads asynchronously and is
 * remembered across recompositions, while a Resource painter is ready at once.
 */
@Composable
fun ImageSource.toPainter(): Painter {
    return when (this) {
        is ImageSource.Resource -> painterResource(resId)
        is ImageSource.Url -> rememberAsyncImagePainter(url)
    }
}
/**
 * CardPack, AvatarPack and Jersey always report quantity 1, and Diamonds and Coins get a null
 * prefix. For example, Boosts with quantity 3 and LARGE gives (3, ic_large_boost_medium, "x").
 */
fun Reward.toQuantityModel(): QuantityResModel= when(this){
           is Reward.Avatar -> QuantityResModel(quantity, ImageSource.Resource(iconResId), "x")
        is Reward.Boosts -> QuantityResModel(quantity,ImageSource.Resource(level.boostIconMedium()), "x")

        is Reward.Blocker -> QuantityResModel(quantity, ImageSource.Resource(level.blockerIconMedium()), "x" )
        is Reward.Card -> QuantityResModel(quantity, ImageSource.Resource(cardIconRes), "x")
        is Reward.CardPack -> QuantityResModel(1, ImageSource.Resource(R.drawable.icon_card_pack), "x")
        is Reward.AvatarPack -> QuantityResModel(1, ImageSource.Resource(R.drawable.icon_avatar_pack), "x")
        is Reward.Diamonds -> QuantityResModel(quantity, ImageSource.Resource(R.drawable.ic_diamond_medium), null)
        is Reward.Coins -> QuantityResModel(quantity, ImageSource.Resource(R.drawable.ic_coin_medium), null)
        is Reward.Jersey -> QuantityResModel(1, ImageSource.Resource(R.drawable.image_placeholder_jersey), "x")
        is Reward.PhysicalGoodies -> QuantityResModel(quantity, ImageSource.Url(logoUrl), "x")
    }
