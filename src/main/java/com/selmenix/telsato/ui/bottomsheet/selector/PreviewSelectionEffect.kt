/*
 * Acts on a tapped preview item: purchase items go to the avatar manager's purchase call, while
 * others become the selected item before a details navigation effect is sent.
 */
package com.selmenix.telsato.ui.bottomsheet.selector

class PreviewSelectionEffect(
    private val holder: AvatarItemPreviewUiState.Metadata,
    private val viewModel: AvatarPreviewsViewModel
) {

    suspend fun run() {
        val item = holder.item
        if (item.isPurchase) {
            viewModel.avatarManager.purchaseItem(item)
        } else {
            viewModel.avatarManager.selectedItem.value = item
            viewModel.sendUiEffect(ItemPreviewEvent.GoToDetails(holder.item))
        }
    }
}
