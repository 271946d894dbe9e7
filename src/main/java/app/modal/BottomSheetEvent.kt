package app.modal

/**
 * An event a sheet sends to whoever collects its events (DismissSheetEvent and each sheet's own events).
 */
interface BottomSheetEvent
