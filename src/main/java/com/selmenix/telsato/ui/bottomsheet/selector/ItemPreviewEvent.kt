package com.selmenix.telsato.ui.bottomsheet.selector

import avatar.model.AvatarItem

/**
 * Avatar item preview's ui events
 */
sealed class ItemPreviewEvent {
    /**
     * Carries the whole item, not just its id.
     */
    data class GoToDetails(val item: AvatarItem) : ItemPreviewEvent()
}
