/*
 * Describes a GraphQL query for the current user's assets, each read as name, details and units
 * through the UserAsset fragment. It takes no variables, so serializeVariables() writes nothing,
 * and it is a plain class with equals and hashCode overridden by hand. Data.userMe is nullable,
 * while assets inside a present UserMe is a non-null list.
 */
package app.graphql

import app.graphql.adapters.UserMeAdapter12
import app.graphql2.UserAsset
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Operation
import i9.Query
import i9.obj
import m9.JsonWriter

/**
 * A plain class with no properties; without the overrides below, equality would fall back to
 * object identity.
 */
class UserAssetsAndroidQuery : Query<UserAssetsAndroidQuery.Data> {

	companion object {
		const val OPERATION_ID: String = "2f2e556e88f0823364cd85c3d7b5bd6c48ea5814f8b204b4344f5d92bf37cfd7"

		const val OPERATION_NAME: String = "UserAssetsAndroid"
	}

	override fun id(): String {
		return OPERATION_ID
	}

	override fun name(): String {
		return OPERATION_NAME
	}

	override fun document(): String {
		return "query UserAssetsAndroid { userMe { assets { __typename ...UserAsset } } }  fragment UserAsset on UserAsset { name details units }"
	}

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
	}

	override fun adapter(): Adapter<Data> {
		return UserMeAdapter12.obj(false)
	}

	// The query has no variables, so all instances are equal
	override fun equals(other: Any?): Boolean {
		// Compares runtime classes, so an instance of a subclass is never equal to an instance of
		// this class.
		return other != null && other::class == this::class
	}

	override fun hashCode(): Int {
		// Uses the class's hash, so every instance of this class has the same hashCode, in line
		// with equals.
		return this::class.hashCode()
	}

	data class Asset(
		val __typename: String,
		val userAsset: UserAsset
	)

	data class UserMe(
		val assets: List<Asset>
	)

	data class Data(
		val userMe: UserMe?
	) : Operation.Data
}
