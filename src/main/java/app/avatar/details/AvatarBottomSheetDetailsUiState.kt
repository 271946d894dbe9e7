/*
 * Immutable state for the details sheet. Every field has a default, so a no-argument instance is
 * an empty sheet with buying disabled.
 */
package app.avatar.details

import com.selmenix.telsato.ui.bottomsheet.selector.AvatarItemPreviewUiState

public data class AvatarBottomSheetDetailsUiState(
  val item: AvatarItemPreviewUiState = AvatarItemPreviewUiState(),
  val smallItems: List<AvatarItemPreviewUiState> = listOf(),
  val price: Int = 0,
  val offerPercent: Int? = null,
  val isBuyEnable: Boolean = false,
)
