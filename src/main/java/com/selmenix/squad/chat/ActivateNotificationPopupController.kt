/*
 * Holds whether the notification popup shows; display and hide set that shared flag.
 */
package com.selmenix.squad.chat

import kotlinx.coroutines.flow.MutableStateFlow

class ActivateNotificationPopupController {

    val display: MutableStateFlow<Boolean> = MutableStateFlow(false)

    suspend fun display() = display.emit(true)
    suspend fun hide() = display.emit(false)

}
