package app.graphql

/*
 * The typed failures RequestHandler.fetch throws for the server's error codes (one shared instance
 * each, like EmptyException).
 */
object DiamondShopPurchasePending : Exception()
object PlayerChallengeTimeOut : Exception()
object TooLowLevelToSpawn : Exception()
object CannotChangeNameBeforeTomorrowException : Exception()
/** USER_NAME_BLACKLISTED: the name screens read it as SkipException ("name not allowed"). */
typealias TheNameContainsForbiddenWordsException = SkipException
object UserRecentlyQuitSquadException : Exception()
object UserBannedFromSquadException : Exception()
object UserIsBannedFromAllSquadsException : Exception()
object RecentlyLeftSquadException : Exception()
object OriginalSquadNotFoundlException : Exception()
/** SQUAD_LEAGUE: the squad search and join read it as CancelSignal (squads not available in the user's league). */
typealias SquadLeagueNotFoundlException = CancelSignal
object TooManyFriendleagueException : Exception()
object UserIsBlockedFromCommentingException : Exception()
object UserIsBlockedFromPostingException : Exception()
object PlayerBannedException : Exception()
object UserIsBlockedNeedPhone : Exception()
object UserReportBlockFirstWarn : Exception()
object UserReportBlockSecondWarn : Exception()
