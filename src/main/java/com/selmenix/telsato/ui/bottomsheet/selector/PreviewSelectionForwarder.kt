/*
 * A function over preview events that calls the callback with the item for GoToDetails events and
 * ignores every other event.
 */
package com.selmenix.telsato.ui.bottomsheet.selector

import avatar.model.AvatarItem

class PreviewSelectionForwarder(
    private val callback: (AvatarItem) -> Unit
) : Function1<ItemPreviewEvent, Unit> {

    override fun invoke(event: ItemPreviewEvent) {
        if (event is ItemPreviewEvent.GoToDetails) {
            callback(event.item)
        }
    }
}
