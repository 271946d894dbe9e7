package app.modal

import androidx.compose.material.ModalBottomSheetState
import d1.c
import d1.p0_2

/**
 * NoControllerProvided is passed here; invoking it throws instead of producing a controller.
 */
val LocalModalSheetController : p0_2<ModalBottomSheetState> = c(
    NoControllerProvided,
)
