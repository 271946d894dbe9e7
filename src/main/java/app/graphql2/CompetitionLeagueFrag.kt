package app.graphql2

/** The CompetitionLeagueFragment as the competition league queries name it. */
typealias CompetitionLeagueFrag = CompetitionLeagueFragment
