/*
 * Holds a squad's ranking data: a required name and publicId, an optional avatar2d, and a nullable
 * chain of nested classes that leads down to the medium logo string.
 */
package app.graphql2

/**
 * Reaching medium takes
 * periodCompetitionInfos?.periodCompetitionDivision?.competitionDivision.logo?.medium, because in
 * that chain only competitionDivision is non-null.
 */
data class UserSquadRankingFragment (val periodCompetitionInfos: PeriodCompetitionInfos?, val avatar2d: String?, val name: String, val publicId: String) {
    data class PeriodCompetitionInfos(val leaguePoints: Int?, val periodCompetitionDivision: PeriodCompetitionDivision?)

    data class PeriodCompetitionDivision(val competitionDivision: CompetitionDivision)

    data class CompetitionDivision(val logo: Logo?)

    data class Logo(val medium: String?)
}
