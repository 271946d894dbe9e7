package app.tracking

/**
 * Where a profile was opened from; tracked with the profile events and used to pick the friend
 * search mode.
 */
enum class ProfileOrigin {
    Squad,
    OtherProfile,
    Feed,
    Challenges,
    LeagueRanking,
    Friends,
    PublicSquad,
    LeagueFriendsRanking,
    GeneralRanking,
    GameThread,
    SquadFromPlayMatch,
    SquadFromConfrontationReports,
    Search,
    LeagueFromPlayMatch,
    LeagueFromConfrontationReports,
    Deeplink,
    Profile,
}
