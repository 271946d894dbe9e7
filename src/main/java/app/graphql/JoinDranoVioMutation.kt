/*
 * Describes a GraphQL mutation that joins the current user to the DranoVio whose public id is
 * given and returns that DranoVio's details. The only variable is publicId, written by
 * serializeVariables(); adapter() parses the reply into Data, where dranoVioJoin may be null.
 */
package app.graphql

import app.graphql.adapters.DranoVioJoinAdapter
import app.graphql2.DranoVioDetails
import i9.CustomScalarAdapters
import i9.Mutation
import i9.Operation
import i9.Adapter
import i9.StringAdapter
import i9.obj
import m9.JsonWriter

/**
 * Equality and hashCode come from publicId alone, since it is the only property.
 */
data class JoinDranoVioMutation(
	val publicId: String
) : Mutation<JoinDranoVioMutation.Data> {

	companion object {
		const val OPERATION_ID: String = "a0b412325da919e30b5e2276f2a9eddbe45e0e34549e49ec4bd1e8a1c776d653"

		const val OPERATION_NAME: String = "JoinDranoVio"
	}

	override fun id(): String {
		return OPERATION_ID
	}

	override fun name(): String {
		return OPERATION_NAME
	}

	override fun document(): String {
		// currentUserRanking and userRankings both use DranoVioUserRanking; userRankings asks for
		// nb: 3 in rankAsc order, values fixed in this text that no variable can change.
		return "mutation JoinDranoVio(${'$'}publicId: String!) { dranoVioJoin(dranoVioPublicId: ${'$'}publicId) { __typename ...DranoVioDetails } }  fragment DranoVioUserRanking on PrivateUserRanking { user { publicId name avatar2d telsaTo periodCompetitionInfos { periodCompetitionDivision { competitionDivision { logo { small } } } } clubSubscription { serial } avatarFrame } rank coins points betsWon betsLost lastRank createdAt updatedAt }  fragment DranoVioBrandCampaign on BrandDranoVioCampaign { id mainBanner mainTitle mainSubtitle }  fragment DranoVioDetails on DranoVio { id publicId name competition competitionI18n iconEmoji iconUrl backgroundColor owner { publicId name } gameEventIds dayStart dayEnd removedAt startDate endDate isFinished channel usersCount currentUserRanking { __typename ...DranoVioUserRanking } userRankings(nb: 3, order: rankAsc) { __typename ...DranoVioUserRanking } brandCampaign { __typename ...DranoVioBrandCampaign } lastMessageDatetime }"
	}

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		// The key must match $publicId. The document passes it on as dranoVioPublicId.
		writer.name("publicId")
		// A single String is written, not a list, matching the String! type of $publicId.
		StringAdapter.toJson(writer, customScalarAdapters, publicId)
	}

	override fun adapter(): Adapter<Data> {
		return DranoVioJoinAdapter.obj(false)
	}

	/**
	 * Groups the reply's __typename with the fields selected by DranoVioDetails.
	 */
	data class DranoVioJoin(
		val __typename: String,
		val dranoVioDetails: DranoVioDetails
	)

	/**
	 * Nullable, so callers must handle a null dranoVioJoin.
	 */
	data class Data(
		val dranoVioJoin: DranoVioJoin?
	) : Operation.Data
}
