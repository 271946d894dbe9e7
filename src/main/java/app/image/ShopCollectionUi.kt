/*
 * Immutable shop collection state bundling background URL, name, timer, banner and metadata, all
 * required.
 */
package app.image

import app.shop.ui2.ShopTimerUi

data class ShopCollectionUi(
    val backgroundUrl: String,
    val name: String,
    val timer: ShopTimerUi,
    val banner: CollectionBannerUi,
    val metadata: Metadata,
) {

    /**
     * The id defaults to an empty string, so Metadata() needs no arguments.
     */
    data class Metadata(val id: String = "")
}
