/*
 * Holds one shared navigation type for AssetRarity enum arguments, built from that enum's class.
 */
package app.avatar.saver

import app.rarity.AssetRarity
import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType

object TypeAdapterHolder {
    val adapter = DestinationsEnumNavType(AssetRarity::class.java)
}
