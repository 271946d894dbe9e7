/*
 * Handles the SMS_RETRIEVED broadcast by reading the Status extra and branching on its status
 * code. For the four failure codes it logs a label under the OTP tag. On success it reads the
 * message text extra. Any other action is ignored.
 */
package com.selmenix.otp.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import app.log.AppLog

class SMSBroadcastReceiver : BroadcastReceiver() {
    /**
     * This method is called when the BroadcastReceiver is receiving an Intent
     * broadcast.
     *
     * @param context The Context in which the receiver is running.
     * @param intent The Intent being received.
     */
    override fun onReceive(context: Context?, intent: Intent): Unit {
        val statusKey = "com.google.android.gms.auth.api.phone.EXTRA_STATUS"
        val logTag = "OTP"
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED" == intent.action) {
            val extras = intent.extras
            val status: Status?
            val statusExtra: Any? = extras?.get(statusKey)
            // A missing extra, or one that is not a Status, leaves status null, and the when below
            // then matches no branch.
            status = if (statusExtra is Status) statusExtra else null
            when (status?.statusCode) {
                17 -> {
                    val logger = AppLog
                    // Each branch sets the tag before logging, so every message is filed under
                    // OTP.
                    logger.tag(logTag)
                    logger.d("API_NOT_CONNECTED")
                }
                15 -> {
                    val logger = AppLog
                    logger.tag(logTag)
                    logger.d("timeout")
                }
                13 -> {
                    val logger = AppLog
                    logger.tag(logTag)
                    logger.d("ERROR")
                }
                CommonStatusCodes.NETWORK_ERROR -> {
                    val logger = AppLog
                    logger.tag(logTag)
                    logger.d("NETWORK_ERROR")
                }
                CommonStatusCodes.SUCCESS -> {
                    extras?.getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                }
            }
        }
    }
}
