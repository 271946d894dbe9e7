/*
 * Supplies the assisted factory that builds a LeagueBoostViewModel for one id.
 */
package gamebet.blocker

interface BoostFactoryProvider {
    fun factory(): LeagueBoostViewModel.Factory
}
