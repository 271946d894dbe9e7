/*
 * A function object that forwards the metadata of each clicked preview to
 * AvatarPreviewsViewModel.onPreviewClick.
 */
package com.selmenix.telsato.ui.bottomsheet.selector

class PreviewClickHandler(
    private val viewModel: AvatarPreviewsViewModel,
) : (AvatarItemPreviewUiState.Metadata) -> Unit {

    override fun invoke(metadata: AvatarItemPreviewUiState.Metadata) {
        viewModel.onPreviewClick(metadata)
    }
}
