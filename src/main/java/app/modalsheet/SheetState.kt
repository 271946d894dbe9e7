package app.modalsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable

/**
 * The state of ModalBottomSheet, starting hidden.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun rememberSheetState(
    confirmValueChange: (ModalBottomSheetValue) -> Boolean,
    skipPartiallyExpanded: Boolean
): ModalBottomSheetState = rememberModalBottomSheetState(
    initialValue = ModalBottomSheetValue.Hidden,
    confirmValueChange = confirmValueChange,
    skipHalfExpanded = skipPartiallyExpanded
)
