package recap3

/**
 * Where the yearly recap is opened from. The recap listeners take it under the names RecapEvent,
 * RecapOrigin and RecapType and hand it on to the recap action event.
 */
enum class ShowRecapAction { Replay, Launch }

typealias RecapEvent = ShowRecapAction
typealias RecapOrigin = ShowRecapAction
typealias RecapType = ShowRecapAction
