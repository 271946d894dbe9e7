package app.pubnub

import com.pubnub.api.PubNub
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The live side of one PubNub channel: its messages as [data] (D) and its message actions as [actions] (A), M being
 * the channel's metadata type. Each collection subscribes to the channel and closes its subscription when it ends;
 * with no client both flows are empty. Items that map to null are skipped.
 */
class PubNubFlowSource<D, A, M>(
    private val pubnub: PubNub?,
    private val channelName: String,
    private val toData: (PNMessageResult) -> D?,
    private val toAction: (PNMessageActionResult) -> A?,
) {
    val data: Flow<D> = pubnub?.let { client ->
        callbackFlow {
            val subscription = client.channel(channelName).subscription()
            subscription.onMessage = { result -> toData(result)?.let { trySend(it) } }
            subscription.subscribe()
            awaitClose { subscription.close() }
        }
    } ?: emptyFlow()

    fun actions(): Flow<A> = pubnub?.let { client ->
        callbackFlow {
            val subscription = client.channel(channelName).subscription()
            subscription.onMessageAction = { result -> toAction(result)?.let { trySend(it) } }
            subscription.subscribe()
            awaitClose { subscription.close() }
        }
    } ?: emptyFlow()
}
