/*
 * Converts LeagueRanking.ClubSubscription to and from a JSON object that holds a single required
 * Int named "serial".
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object SerialCodeAdapter: Adapter<LeagueRanking.ClubSubscription> {
	val RESPONSE_NAMES = listOf("serial")
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeagueRanking.ClubSubscription {
		var serial: Int? = null
		loop@while (true) {
			when(reader.selectName(RESPONSE_NAMES)) {
				0 -> serial = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
				else -> break@loop
			}
		}
		// Any selectName result other than 0 ends the loop; if "serial" never came, the !! throws.
		return LeagueRanking.ClubSubscription(
			serial = serial!!
		)
	}

	/**
	 * Only the name and its value are written, inside an object the caller has opened.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeagueRanking.ClubSubscription) {
		writer.name("serial")
		Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.serial)
	}

}
