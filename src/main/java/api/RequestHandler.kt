/*
 * Runs one query off the caller's thread and returns its data, or a failure, as a Result rather
 * than throwing. If the response carries error codes, they are turned into exceptions: the first
 * code is checked for server failure, update or authentication problems, and otherwise the whole
 * list is matched against known codes in a fixed order. An unmatched list becomes an
 * ErrorCodeException, which handleServerErrors later hands to callers. A failure of type o9.b_2
 * whose a is 503 also emits a Maintenance state through the dispatcher, but fetch still returns
 * the original failure.
 */
package api

import timber.log.Timber
import app.graphql.CannotChangeNameBeforeTomorrowException
import app.graphql.DiamondShopPurchasePending
import app.graphql.ErrorCodeException
import app.graphql.extractErrorCodes
import app.graphql.OriginalSquadNotFoundlException
import app.graphql.PlayerBannedException
import app.graphql.PlayerChallengeTimeOut
import app.graphql.RecentlyLeftSquadException
import app.graphql.SquadLeagueNotFoundlException
import app.graphql.TheNameContainsForbiddenWordsException
import app.graphql.TooLowLevelToSpawn
import app.graphql.TooManyFriendleagueException
import app.graphql.UserBannedFromSquadException
import app.graphql.UserIsBannedFromAllSquadsException
import app.graphql.UserIsBlockedFromCommentingException
import app.graphql.UserIsBlockedFromPostingException
import app.graphql.UserIsBlockedNeedPhone
import app.graphql.UserRecentlyQuitSquadException
import app.graphql.UserReportBlockFirstWarn
import app.graphql.UserReportBlockSecondWarn
import app.logging.Analytics
import h9.a
import h9.b
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RequestHandler {

    /**
     * Silences the blocking-call warning; the blocking query.a() call runs inside
     * withContext(Dispatchers.IO) below.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun <T : i9.b0_2.a_2> fetch(
        query: h9.a_2<T>,
        dispatcher: ErrorEventDispatcher?,
    ): Result<T> {
        return withContext(Dispatchers.IO)  {
            val queryName = query.b.name()
            Timber.Forest.apply {
                tag("\uD83C\uDF0E\uD83C\uDF0E")
                d(queryName)
            }
            // Every throwable raised in this block, including the ones thrown on purpose below,
            // ends up as Result.failure instead of leaving fetch.
            val result = runCatching {
                val response = query.a()
                // The response carries errors: the first code decides which exception is thrown.
                if (response.d.isNullOrEmpty().not()) {
                    val errors: List<String> = response.extractErrorCodes()

                    // Only the first code goes to the dispatcher and to the substring checks that
                    // follow, so "X_SERVER_FAILURE" as the first code also counts as a server
                    // failure; if d is non-empty but no codes are extracted, this block is skipped
                    // and the flow falls through to the return of response.c.
                    errors.firstOrNull()?.let { error ->
                        dispatcher?.handleErrorCode(error)
                        when {
                            error.contains("SERVER_FAILURE") -> {
                                // The logged code joins every code, so ["SERVER_FAILURE", "A"] is
                                // logged as "SERVER_FAILURE|A".
                                Analytics.Tracker.logEvent(
                                    "error server",
                                    mapOf(
                                        "code" to errors.joinToString("|"),
                                        "query" to queryName,
                                        "info" to query.b.b()
                                    )
                                )
                                throw Exception("SERVER_FAILURE")
                            }
                            error.contains("UPDATE_REQUIRED") -> throw Exception("UPDATE_REQUIRED")
                            // A plain Throwable rather than an Exception; the runCatching above
                            // still catches it.
                            error.contains("Unauthenticated") -> throw Throwable("Unauthenticated")
                            else -> {
                                // Here contains is an exact match against any element of the list,
                                // not only the first, and the first matching branch wins:
                                // ["SQUAD_NOT_FOUND", "USER_NAME_ABUSE"] throws
                                // CannotChangeNameBeforeTomorrowException because that branch
                                // comes earlier.
                                when {
                                    errors.contains("PURCHASE_DIAMONDS") -> throw DiamondShopPurchasePending
                                    errors.contains("CHALLENGE_USER_DIAMONDS") -> throw DiamondShopPurchasePending
                                    errors.contains("CHALLENGE_USER_EXISTS") -> throw PlayerChallengeTimeOut
                                    errors.contains("CHALLENGE_USER_LEVEL") -> throw TooLowLevelToSpawn
                                    errors.contains("USER_NAME_ABUSE") -> throw CannotChangeNameBeforeTomorrowException
                                    errors.contains("USER_NAME_BLACKLISTED") -> throw TheNameContainsForbiddenWordsException
                                    errors.contains("USER_SQUAD_JOIN_LOCK") -> throw UserRecentlyQuitSquadException
                                    errors.contains("USER_SQUAD_BANNED_SQUAD") -> throw UserBannedFromSquadException
                                    // The match is exact, so this branch does not catch
                                    // "USER_SQUAD_BANNED_RECENTLY".
                                    errors.contains("USER_SQUAD_BANNED") -> throw UserIsBannedFromAllSquadsException
                                    errors.contains("USER_SQUAD_BANNED_RECENTLY") -> throw RecentlyLeftSquadException
                                    errors.contains("SQUAD_NOT_FOUND") -> throw OriginalSquadNotFoundlException
                                    errors.contains("SQUAD_LEAGUE") -> throw SquadLeagueNotFoundlException
                                    errors.contains("TOO_MANY_MENTIONED_USERS") -> throw TooManyFriendleagueException
                                    errors.contains("FEED_COMMENTS_BLACKLISTED") -> throw UserIsBlockedFromCommentingException
                                    errors.contains("FEED_BLACKLISTED") -> throw UserIsBlockedFromPostingException
                                    errors.contains("AUTH_TOKEN_BLACKLISTED") -> throw PlayerBannedException
                                    errors.contains("FEED_NEEDPHONE_BLACKLISTED") -> throw UserIsBlockedNeedPhone
                                    errors.contains("FEED_FIRSTWARN_BLACKLISTED") -> throw UserReportBlockFirstWarn
                                    errors.contains("FEED_SECONDWARN_BLACKLISTED") -> throw UserReportBlockSecondWarn
                                    else -> {
                                        Analytics.Tracker.logEvent(
                                            "error server",
                                            mapOf(
                                                "code" to errors.joinToString("|"),
                                                "query" to queryName,
                                                "info" to query.b.b()
                                            )
                                        )
                                        // Keeps the full code list, which handleServerErrors reads
                                        // back through errorCode.
                                        throw ErrorCodeException(errors)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // This logging runs only when d is null or empty.
                    Timber.Forest.apply {
                        tag("\uD83C\uDF0E\uFE0F\u27A1\uFE0F")
                        d("$queryName => ${response.c}")
                    }
                }
                // A null c becomes a FlowCancelledException failure, including the case where
                // codes were present but none were thrown.
                response.c ?: throw FlowCancelledException
            }
            // A 503 failure carries the maintenance period in its body.
            result.onFailure { error ->
                if (error is o9.b_2 && error.a == 503)
                // This block runs only under the 503 check above, and only if a dispatcher was
                // given.
                if (dispatcher != null)  runCatching {
                    // A null anywhere in this chain skips the event silently.
                    val body = error.c?.y0()?.v()
                    if (body != null) {
                        // If decoding fails, the inner runCatching swallows the error, and no
                        // Maintenance event is emitted.
                        val maintenance = dispatcher.json.decodeFromString<MaintenanceDto>(body)
                        dispatcher.emitEvent(
                            ServerState.Maintenance(time = maintenance.endPeriod)
                        )
                    }
                }
                Unit
            }
        }
    }

    /** fetch under the name and argument names that the box and premium calls use. */
    suspend fun <T : i9.b0_2.a_2> fetch2(apolloCall: h9.a_2<T>, flattenError: ErrorEventDispatcher?): Result<T> =
        fetch(apolloCall, flattenError)

    /**
     * Calls block only when the result failed with ErrorCodeException. A success, or one of the
     * typed exceptions such as PlayerBannedException, does nothing. Because the function is
     * inline, block may return from its caller.
     */
    inline fun <T> handleServerErrors(result: Result<T>, block: (errors: List<String>) -> Unit) {
        when (val error = result.exceptionOrNull())  {
            is ErrorCodeException -> error.errorCode.let { block(it) }
            else -> Unit
        }

    }
}

/** RequestHandler.handleServerErrors in the form its callers chain it: hands on the error codes, then gives the result back. */
inline fun <T> Result<T>.handleServerErrors(block: (errors: List<String>) -> Unit): Result<T> =
    also { RequestHandler.handleServerErrors(it, block) }
