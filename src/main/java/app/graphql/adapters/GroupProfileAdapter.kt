/*
 * Converts a LeagueRankingQuery.CompetitionLeague to and from a JSON object with name,
 * backgroundColor, accentColor and usersCount. toJson writes the four fields in list order.
 * fromJson collects them in any order and builds the object once the loop leaves.
 */
package app.graphql.adapters

import app.graphql.LeagueRankingQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object GroupProfileAdapter : Adapter<LeagueRankingQuery.CompetitionLeague> {
   val responseNames:List<String> = listOf(
      "name",
      "backgroundColor",
      "accentColor",
      "usersCount",
   )
   override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,value:LeagueRankingQuery.CompetitionLeague) {
      writer.W("name")
      Adapters.a.toJson(writer,customScalarAdapters,value.name)
      writer.W("backgroundColor")
      Adapters.i.toJson(writer,customScalarAdapters,value.backgroundColor)
      writer.W("accentColor")
      Adapters.i.toJson(writer,customScalarAdapters,value.accentColor)
      writer.W("usersCount")
      Adapters.b.toJson(writer,customScalarAdapters,value.usersCount)
   }
   override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):LeagueRankingQuery.CompetitionLeague {
      // The locals are declared in a different order from responseNames, and only the when indices
      // tie each local to its name.
      var _name:String? = null
      var _usersCount:Int? = null
      var _backgroundColor:String? = null
      var _accentColor:String? = null
      // When the loop ends, a missing name or usersCount makes its !! throw NullPointerException.
      // Missing colors stay null and are passed through to the constructor.
      while(true) {
         // Each index is the field's position in responseNames. For example, 2 stores into
         // _accentColor and 3 stores into _usersCount, so the list and the branches must change
         // together.
         when(reader.G0(responseNames)) {
            0 -> {
               _name = Adapters.a.fromJson(reader,customScalarAdapters) as String
            }
            1 -> {
               _backgroundColor = Adapters.i.fromJson(reader,customScalarAdapters)
            }
            2 -> {
               _accentColor = Adapters.i.fromJson(reader,customScalarAdapters)
            }
            3 -> {
               _usersCount = Adapters.b.fromJson(reader,customScalarAdapters) as Int
            }
            else ->             return LeagueRankingQuery.CompetitionLeague(
               name = _name!!,
               backgroundColor = _backgroundColor,
               accentColor = _accentColor,
               usersCount = _usersCount!!
            )
         }
      }
   }
}
