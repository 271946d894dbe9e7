package app.modal

/**
 * An event a sheet sends to whoever collects its events (DismissSheetEvent and each sheet's own events).
 */
interface BottomSheetEvent {
    /** A sheet's delete action was taken (the public profile's remove-friend sheet). */
    data object OnDelete : BottomSheetEvent
}
