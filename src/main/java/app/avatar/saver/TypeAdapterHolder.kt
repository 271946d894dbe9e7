package app.avatar.saver

import app.rarity.AssetRarity

object TypeAdapterHolder {
    /**
     * One shared adapter instance, bound to the AssetRarity class.
     */
    val adapter = r50.b_2(AssetRarity::class.java)
}
