/*
 * Runs the club shop paywall query through the GraphQL client and copies four clubShopInfos fields
 * into a SelvaTiaInfo; mapCatching turns any exception thrown during mapping into a failed Result.
 */
package app.remote

import api.GraphQlClient
import app.bundle.SelvaTiaInfo
import app.graphql.ClubShopPaywallInfosQuery

class RemoteSquadFetcher(private val remoteRepository: GraphQlClient) {
    suspend fun fetchRemoteSquad(): Result<SelvaTiaInfo> =
        remoteRepository.fetchOperation(ClubShopPaywallInfosQuery()).mapCatching {
            it.clubShopInfos.let { infos ->
                SelvaTiaInfo(infos.selmeNixMultiplier, infos.zalnoNiaMultiplier, infos.nextSerial, infos.maxNorneFenMultiplier)
            }
        }
}
