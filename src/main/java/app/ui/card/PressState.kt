package app.ui.card

/** Whether a pressable element is held down. */
enum class PressState { Pressed, Released }

typealias PressedState = PressState
