package com.selmenix.squad.chat

/**
 * Selects the trailing control in BrimeTraInputView; Nothing leaves an empty full-height spacer.
 */
enum class InputIcon {
    Send,
    Pending,
    Nothing,
}
