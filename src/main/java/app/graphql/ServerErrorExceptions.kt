package app.graphql

/*
 * The typed failures RequestHandler.fetch throws for the server's error codes (one shared instance
 * each, like EmptyException). A name whose case a reader checks stands for the object that reader
 * compares (its message and code name the same case).
 */
/** PURCHASE_DIAMONDS and CHALLENGE_USER_DIAMONDS: the challenge join reads it as EmptyResponseException (not enough diamonds). */
typealias DiamondShopPurchasePending = EmptyResponseException
/** CHALLENGE_USER_EXISTS: the challenge join reads it as UnexpectedResponseException. */
typealias PlayerChallengeTimeOut = UnexpectedResponseException
/** CHALLENGE_USER_LEVEL: the challenge join reads it as EmptyException2 (level too low). */
typealias TooLowLevelToSpawn = EmptyException2
/** USER_NAME_ABUSE: the name choice reads it as MissingDataException (the anti-spam alert). */
typealias CannotChangeNameBeforeTomorrowException = MissingDataException
/** USER_NAME_BLACKLISTED: the name screens read it as SkipException ("name not allowed"). */
typealias TheNameContainsForbiddenWordsException = SkipException
object UserRecentlyQuitSquadException : Exception()
object UserBannedFromSquadException : Exception()
/** USER_SQUAD_BANNED: the public squad join reads it as SentinelException's instance (banned from public squads). */
val UserIsBannedFromAllSquadsException: SentinelException = SentinelException.instance
object RecentlyLeftSquadException : Exception()
object OriginalSquadNotFoundlException : Exception()
/** SQUAD_LEAGUE: the squad search and join read it as CancelSignal (squads not available in the user's league). */
typealias SquadLeagueNotFoundlException = CancelSignal
/** TOO_MANY_MENTIONED_USERS: a game thread's post reads it as QueryException. */
typealias TooManyFriendleagueException = QueryException
/** FEED_COMMENTS_BLACKLISTED, FEED_BLACKLISTED, AUTH_TOKEN_BLACKLISTED: the comment and post readers show one dialog for the three. */
typealias UserIsBlockedFromCommentingException = NoDataException
val UserIsBlockedFromPostingException: ParseSignal = ParseSignal.instance
typealias PlayerBannedException = EmptyException
/** FEED_NEEDPHONE_BLACKLISTED: the comment and post readers open the OTP screen on SingletonException. */
typealias UserIsBlockedNeedPhone = SingletonException
/** FEED_FIRSTWARN_BLACKLISTED and FEED_SECONDWARN_BLACKLISTED: the first and second warnings' dialogs. */
typealias UserReportBlockFirstWarn = MissingDataException2
typealias UserReportBlockSecondWarn = MissingDataException3
