package com.evrobex.selmenix.shop.ui

import kotlinx.coroutines.flow.FlowCollector
import app.shopitem.ShopItem

/**
 * Collects the shop items and marks the animation state as active as soon as
 * an animated small image pack is among them. It never resets the state.
 */
class ActiveFlagCollector(private val viewModel: ShopViewModel) : FlowCollector<List<Any>> {

    override suspend fun emit(value: List<Any>) {
        // Only the first animated small image pack is checked; other item types and static packs
        // leave the state as it is.
        val animatedPack = value
            .filterIsInstance<ShopItem.Pack.SmallImagePack>()
            .firstOrNull { it.isAnimated }

        if (animatedPack != null) {
            viewModel.animationState.active.value = true
        }
    }
}
