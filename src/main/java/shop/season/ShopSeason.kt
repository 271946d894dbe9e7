/*
 * Describes one shop season; every field has a default, so construction needs no arguments.
 */
package shop.season

import h90.DateTime

data class ShopSeason(
    val id: String = "",
    val name: String = "",
    val number: Int? = null,
    val bannerImage: String = "",
    val end: DateTime = DateTime.MIN,
)
