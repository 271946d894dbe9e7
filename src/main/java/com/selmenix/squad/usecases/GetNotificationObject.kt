/*
 * Builds a PubNub push payload for a new squad chat message, with an FCM part for Android and an
 * APNS part for iOS. Both parts show the same title and a body prefixed with the sender's name.
 * Both carry routing data pointing at the squad chat screen for the given squad, and the helper
 * merges them into the returned map.
 */
package com.selmenix.squad.usecases

import com.google.gson.JsonObject as AlertJson
import com.selmenix.data.managers.SharedPrefs
import com.pubnub.api.enums.PNPushEnvironment
import com.pubnub.api.models.consumer.push.payload.PushPayloadHelper

class GetNotificationObject (
    private val sharedPref: SharedPrefs
) {
    operator fun invoke(
        notifTitle: String,
        notifBody: String,
        squadId: String,
        userName: String
    ): Map<String, Any> {
        val pushPayloadHelper = PushPayloadHelper()

        val pnPushEnvironment = PNPushEnvironment.PRODUCTION
        // Puts the locally stored FCM token under pn_exceptions so PubNub skips that device; a
        // null token becomes an empty string, so the list always has one entry.
        val customPayloads = mapOf(
            "pn_exceptions" to listOf(sharedPref.prefs.getString("FCM_TOKEN", "") ?: ""),
            "topic" to "message"
        )

        val data = mapOf(
            "screen" to "squad_chat",
            "squad_id" to squadId,
            "analytics_label" to "squad_message"
        )

        val fcmPayload = PushPayloadHelper.FCMPayload()
        // Title and body are set only if the new FCM payload already holds a notification object.
        fcmPayload.notification?.apply {
            title = notifTitle
            body = "$userName: $notifBody"
        }
        fcmPayload.custom = customPayloads
        fcmPayload.data = data
        pushPayloadHelper.fcmPayload = fcmPayload

        val alert = AlertJson().apply {
            addProperty("title", notifTitle)
            addProperty("body", "$userName: $notifBody")
        }

        // mutable-content 1 lets an iOS notification extension modify the alert, and thread-id
        // below groups notifications per squad.
        val mutableContent = 1

        val apnsPayload = PushPayloadHelper.APNSPayload().apply {
            custom = mapOf(
                "aps" to mapOf(
                    "alert" to alert,
                    "sound" to "default",
                    "thread-id" to squadId,
                    "mutable-content" to mutableContent
                ),
                "screen" to "squad_chat",
                "squad_id" to squadId,
                "analytics_label" to "squad_message"
            )
            apns2Configurations = listOf(
                PushPayloadHelper.APNSPayload.APNS2Configuration().apply {
                    version = "v2"
                    targets = listOf(
                        PushPayloadHelper.APNSPayload.APNS2Configuration.Target().apply {
                            environment = pnPushEnvironment
                            topic = "com.example.app"
                        }
                    )
                }
            )
        }
        pushPayloadHelper.apnsPayload = apnsPayload

        return pushPayloadHelper.build()
    }
}
