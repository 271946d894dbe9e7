/*
 * Pairs a chat status with an integer timer, defaulting to Enable and zero.
 */
package com.selmenix.squad.usecases

data class ChatStatusTimer(
    val status: ChatStatus = ChatStatus.Enable,
    val timer: Int = 0
)
