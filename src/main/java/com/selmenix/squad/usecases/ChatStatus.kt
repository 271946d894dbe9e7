/*
 * Enumerates four chat states: enabled, rookie starter, timeout and slow mode.
 */
package com.selmenix.squad.usecases

enum class ChatStatus {
    Enable,
    RookieStarter,
    Timeout,
    SlowMode
}
