/*
 * Data-free singleton BottomSheetEvent, whose toString prints its own name.
 */
package app.modal

data object DismissSheetEvent : BottomSheetEvent
