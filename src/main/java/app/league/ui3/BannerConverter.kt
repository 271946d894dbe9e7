package app.league.ui3

/**
 * Handed to CompetitionLeagueRankingViewModel by the view model graph (a new one per view model);
 * the view model keeps it and calls nothing on it.
 */
class BannerConverter
