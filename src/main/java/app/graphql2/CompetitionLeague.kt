/*
 * Holds one competition league with its optional banner and logo, and gives it value semantics:
 * equals and hashCode compare the same six fields, so two instances built from identical data are
 * equal and hash alike. The nested Logo does the same for its typename and the
 * CompetitionLeagueLogos it wraps, whose own equals decides logo equality.
 */
package app.graphql2

class CompetitionLeague(
    val id: String,
    val name: String,
    val rank: Int,
    val usersCount: Int,
    val banner: String?,
    val logo: Logo?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompetitionLeague) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (rank != other.rank) return false
        if (usersCount != other.usersCount) return false
        if (banner != other.banner) return false
        if (logo != other.logo) return false

        return true
    }
    /**
     * Each field is folded in with the multiplier 31; a null banner or logo contributes 0, and an
     * Int field contributes its own value, so rank 3 adds 3 at its step.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + rank.hashCode()
        result = 31 * result + usersCount.hashCode()
        result = 31 * result + (banner?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "CompetitionLeague("+
        "id=$id, "+
        "name=$name, "+
        "rank=$rank, "+
        "usersCount=$usersCount, "+
        "banner=$banner, "+
        "logo=$logo)"
    }
    class Logo(
        val typename: String, 
        val competitionLeagueLogos: CompetitionLeagueLogos
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Logo) return false
            if (typename != other.typename) return false
            if (competitionLeagueLogos != other.competitionLeagueLogos) return false
            return true
        }
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + competitionLeagueLogos.hashCode()
            return result
        }
        /**
         * The label reads __typename although the property is named typename.
         */
        override fun toString(): String {
            return "Logo("+
        "__typename=$typename, "+
        "competitionLeagueLogos=$competitionLeagueLogos)"
        }
    }
}
