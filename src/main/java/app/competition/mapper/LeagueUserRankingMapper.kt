package app.competition.mapper

/** Handed to LeagueDataSource by the app component; no member of it is called. */
class LeagueUserRankingMapper
