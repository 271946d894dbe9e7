/*
 * Bridges callback-style PubNub endpoints to coroutines and decodes a blocked-user list from user
 * metadata. awaitResult suspends until the async callback returns a Result. extractBlockedUsers
 * decodes the blocked entry of the custom map as JSON.
 */
package app.util2

import chat.model.BlockedUser
import com.pubnub.api.Endpoint
import com.pubnub.api.models.consumer.objects.uuid.PNUUIDMetadataResult
import com.pubnub.api.v2.callbacks.Result
import kotlin.coroutines.resume
import kotlin.reflect.typeOf
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import q70.h2_2
import report.ReportType

suspend fun <O> Endpoint<O>.awaitResult(): Result<O> {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation(ErrorIgnorer)
        async { result -> continuation.resume(result) }
    }
}

// Runs when the awaiting coroutine is cancelled
private object ErrorIgnorer : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        h2_2.a.f(null)
    }
}

fun PNUUIDMetadataResult.extractBlockedUsers(json: Json): List<BlockedUser> {
    // Only a String under blocked is decoded. A missing key gives the empty-list default, which
    // fails the String cast and returns an empty list, and the same happens for null data, null
    // custom or a non-map.
    val jsonList = (this.data?.custom as? Map<String, Any>)?.let {
        ReportType.REPORT
        it.getOrDefault(
            "blocked",
            emptyList<String>(),
        )
    } as? String ?: return emptyList()
    return json.decodeFromString(
        json.serializersModule.serializer(typeOf<List<BlockedUser>>()),
        jsonList,
    ) as List<BlockedUser>
}
