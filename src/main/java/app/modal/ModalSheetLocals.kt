package app.modal

import app.dialog.y8_2
import d1.c
import d1.p0_2

/**
 * NoControllerProvided is passed here; invoking it throws instead of producing a controller.
 */
val LocalModalSheetController : p0_2<y8_2> = c(
    NoControllerProvided,
)
