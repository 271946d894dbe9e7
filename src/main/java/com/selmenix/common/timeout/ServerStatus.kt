/*
 * A Parcelable server state for intents: unknown, or maintenance with an end time.
 */
package com.selmenix.common.timeout

import android.os.Parcelable
import h90.h_2
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class ServerStatus : Parcelable {
    object Unknown: ServerStatus()
    data class Maintenance(val endTime: h_2): ServerStatus()
}
