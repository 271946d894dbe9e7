/*
 * Wraps the app's GraphQL queries and mutations for boxes, card packs, daily deals, bonus
 * purchases, 2D avatar assets and subscription checks into suspend functions that return Result.
 * Most methods switch to the IO dispatcher, send the call through RequestHandler.fetch2 with no
 * error flattening, and then reshape the payload into app models. Apart from the injected client,
 * the class holds no state, so calls can be made in any order. Where a required payload field is
 * null, FlowCancelledException is thrown inside mapCatching, so the caller gets a failed Result
 * instead of an exception.
 */
package app.items

import api.FlowCancelledException
import api.GraphQlClient
import api.RequestHandler
import app.balance.BalanceType
import app.boxes.toGiftLockItems
import app.competition.models.ClubSubscription
import app.gift.model.GiftLock
import app.graphql.AssetAvatar2dPurchaseAndroidMutation
import app.graphql.BoxDetailsQuery
import app.graphql.BoxOpenMutation
import app.graphql.BoxPurchaseMutation
import app.graphql.BoxesDetailsQuery
import app.graphql.InitiateBoxPurchaseMutation
import app.graphql.PurchaseBonusMutation
import app.graphql.PurchaseCardPackMutation
import app.graphql.PurchaseDailyDealMutation
import app.graphql.UserBoxesQuery
import app.graphql.UserCheckSubscriptionMutation
import app.graphql2.Box
import app.inputs.Currency
import app.shopitem.BoxOutcome
import app.shopitem.toOutcomes
import app.shopitem.PurchasedCard
import app.ui.spanned.orZero
import i9.d0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PremiumRepository(
    private val remoteRepository: GraphQlClient,
) {

    suspend fun fetchEntries(id: String): Result<List<GiftLock>> {
        return withContext(Dispatchers.IO) {
            // The success payload goes to toGiftLockItems. A null conversion is thrown as
            // FlowCancelledException, and mapCatching turns it into a failure rather than letting
            // it escape.
            RequestHandler.fetch2(remoteRepository.apolloClient.mutation(BoxOpenMutation(id)), null).mapCatching {
                toGiftLockItems(it)
                    ?: throw FlowCancelledException
            }
        }
    }

    suspend fun updateEntry(transactionId: String, bonusPurchase: Int): Result<Unit> {
        return withContext(Dispatchers.IO) {
            // The response body is ignored. The empty map lambda gives Result<Unit>, and failures
            // pass through unchanged.
            RequestHandler.fetch2(
                apolloCall = remoteRepository.apolloClient.mutation(PurchaseBonusMutation(transactionId, bonusPurchase)),
                flattenError = null
            ).map {

            }
        }
    }

    suspend fun findItem(id: String): Result<Box> {
        return withContext(Dispatchers.IO) {
            RequestHandler.fetch2(
                apolloCall = remoteRepository.apolloClient.query(
                    // d0_2.a_2 marks an absent argument, d0_2.c_2 wraps a present one
                    BoxDetailsQuery(if (id == null) d0_2.a_2 else d0_2.c_2(id))
                ),
                flattenError = null
            ).mapCatching {
                // Both box levels are nullable, and a null at either level becomes a failed
                // Result.
                it.box?.box ?: throw FlowCancelledException
            }
        }
    }

    suspend fun removeItem(id: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            // This call goes through the client's fetchQuery instead of fetch2, and its payload is
            // dropped to Unit.
            remoteRepository.fetchQuery(InitiateBoxPurchaseMutation(id)).map {}
        }
    }

    suspend fun fetchSummaries(): Result<List<BoxOutcome>> {
        return withContext(Dispatchers.IO) {
            RequestHandler.fetch2(
                apolloCall = remoteRepository.apolloClient.query(UserBoxesQuery()),
                flattenError = null
            ).mapCatching {
                // Any exception thrown by toOutcomes is caught by mapCatching and returned as a
                // failure.
                it.toOutcomes()
            }
        }
    }

    suspend fun fetchItems(): Result<List<Box>> {
        return withContext(Dispatchers.IO) {
            RequestHandler.fetch2(
                apolloCall = remoteRepository.apolloClient.query(BoxesDetailsQuery()),
                flattenError = null
            ).mapCatching {
                // Null list entries are dropped first, then entries whose box is null are skipped;
                // for example [A, null, {box = null}] gives [A]. An empty list is still a success,
                // and only a null list fails.
                it.allAvailableBoxes?.filterNotNull()?.mapNotNull {
                    it.box
                } ?: throw FlowCancelledException
            }
        }
    }

    suspend fun acknowledge(id: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            // The single id is sent as a one-element list, and the response is discarded.
            RequestHandler.fetch2(
                apolloCall = remoteRepository.apolloClient.mutation(AssetAvatar2dPurchaseAndroidMutation(listOf(id))),
                flattenError = null
            ).map {

            }
        }
    }

    suspend fun fetchBalances(packId: String, currency: BalanceType): Result<List<PurchasedCard>> {
        return withContext(Dispatchers.IO) {
            RequestHandler.fetch2(
                apolloCall = remoteRepository.apolloClient.mutation(
                    PurchaseCardPackMutation(
                        cardPackId = packId,
                        currency = d0_2.c_2(
                            when (currency) {
                                // This when is used as an argument, so it must be exhaustive, and
                                // any new BalanceType value needs its own branch here.
                                BalanceType.DIAMONDS -> Currency.diamonds
                                BalanceType.COINS -> Currency.coins
                            }
                        )
                    )
                ),
                flattenError = null
            ).map {
                // Each returned card becomes a PurchasedCard, with printed passed through orZero.
                // Because map is used rather than mapCatching, an exception thrown here is not
                // turned into a failure.
                it.cardPackPurchase.map {
                    PurchasedCard(
                        id = it.id,
                        level = it.level,
                        printed = it.printed.orZero()
                    )
                }
            }
        }
    }

    suspend fun isAvailable(itemId: String): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            RequestHandler.fetch2(
                apolloCall = remoteRepository.apolloClient.mutation(PurchaseDailyDealMutation(itemId)),
                flattenError = null
            ).map {
                // The Boolean result is the mutation's dailyShopItemPurchase field, taken as is.
                it.dailyShopItemPurchase
            }
        }
    }

    suspend fun submitPayment(
        purchaseToken: String?,
        priceAmountMicrosCollected: Double?,
        boxId: String
    ): Result<String> {
        return withContext(Dispatchers.IO) {
            // A null token or amount is sent as the absent marker, and a non-null one is wrapped,
            // while boxId is always sent directly.
            RequestHandler.fetch2(
                apolloCall = remoteRepository.apolloClient.mutation(
                    BoxPurchaseMutation(
                        transactionId = if (purchaseToken == null) d0_2.a_2 else d0_2.c_2(
                            purchaseToken
                        ),
                        purchasedTime = if (priceAmountMicrosCollected == null) d0_2.a_2 else d0_2.c_2(
                            priceAmountMicrosCollected
                        ),
                        boxId = boxId
                    )
                ),
                flattenError = null
            ).map {
                // On success, the caller receives the transaction id returned by the server.
                it.boxPurchase.transactionId
            }
        }
    }

    suspend fun fetchSubscription(): Result<ClubSubscription?> {
        // The entitlement list is one fixed string, wrapped as a present argument and sent through
        // fetchQuery.
        val apolloCall = remoteRepository.fetchQuery(
            UserCheckSubscriptionMutation(entitlementsSubscribedInFront = d0_2.c_2(listOf("com.selmenix.premium"))),
        )
        return apolloCall.map {
            // A null userCheckSubscription gives a successful null rather than a failure.
            // Otherwise serial and startedAt are copied into ClubSubscription.
            it.userCheckSubscription?.let { s -> ClubSubscription(s.serial, startedAt = s.startedAt) }
        }
    }
}
