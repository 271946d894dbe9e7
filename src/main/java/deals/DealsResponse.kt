package deals

import app.shop.packs.PackSelection
import app.ui.dailydeal.DailyDeal
import club.ClubMultipliers
import hashing.ShopCollection
import shop.season.ShopSeason

/** What the shop screen shows, as one fetch of the shop query gives it. */
data class DealsResponse(
    val deals: List<ShopCollection>,
    val featured: List<DailyDeal>,
    val cardPackDots: List<PackSelection>,
    val telsaToDots: ShopSeason,
    val clubShopInfos: ClubMultipliers,
)
