/*
 * Turns an AvatarItem into an AvatarItemPreviewUiState, stacking its thumbnail with its
 * companions' thumbnails.
 */
package avatar.model

import com.selmenix.telsato.ui.bottomsheet.selector.AvatarItemPreviewUiState

/**
 * Layers are thumbnails sorted by zIndex. With companions at 2 and 0 and this item at 1, the order
 * is 0, 1, 2, and the stable sort keeps companions ahead of this item on ties. Diamonds stay null
 * when isPurchase is true.
 */
fun AvatarItem.toSelectorItem(
    companions: List<AvatarItem>,
    selected: AvatarItem?
) = AvatarItemPreviewUiState(
    layers = (companions + this).sortedBy { it.zIndex }.map { it.thumbnail },
    selected = id == selected?.id,
    camera = thumbnailCamera,
    diamonds = if (isPurchase) null else price,
    rarity = rarity,
    metadata = AvatarItemPreviewUiState.Metadata(this),

    isBackground = parent.isBackgrounds,
    newOfferBadge = offerPrice != null,
    newOfferPrice = offerPrice != null,
    isNew = this.isNew,

    isLoading = false,
)
