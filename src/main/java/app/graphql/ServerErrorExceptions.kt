package app.graphql

/*
 * The typed failures RequestHandler.fetch throws for the server's error codes (one shared instance
 * each, like EmptyException).
 */
object DiamondShopPurchasePending : Exception()
object PlayerChallengeTimeOut : Exception()
object TooLowLevelToSpawn : Exception()
object CannotChangeNameBeforeTomorrowException : Exception()
object TheNameContainsForbiddenWordsException : Exception()
object UserRecentlyQuitSquadException : Exception()
object UserBannedFromSquadException : Exception()
object UserIsBannedFromAllSquadsException : Exception()
object RecentlyLeftSquadException : Exception()
object OriginalSquadNotFoundlException : Exception()
object SquadLeagueNotFoundlException : Exception()
object TooManyFriendleagueException : Exception()
object UserIsBlockedFromCommentingException : Exception()
object UserIsBlockedFromPostingException : Exception()
object PlayerBannedException : Exception()
object UserIsBlockedNeedPhone : Exception()
object UserReportBlockFirstWarn : Exception()
object UserReportBlockSecondWarn : Exception()
