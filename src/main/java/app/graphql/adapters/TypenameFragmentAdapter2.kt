/*
 * Converts AllCompetitionLeaguesQuery.CompetitionLeague to and from JSON as __typename plus the
 * fields of competitionLeagueFragment, which share one object. Only __typename is handled here,
 * and CompetitionLeagueAdapter2.writeLeague and readLeague deal with the rest.
 */
package app.graphql.adapters

import app.graphql.AllCompetitionLeaguesQuery
import app.graphql2.CompetitionLeagueAdapter2
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TypenameFragmentAdapter2 : Adapter<AllCompetitionLeaguesQuery.CompetitionLeague> {
   val responseNames:List<String> = listOf(
      "__typename",
   )
   override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,value:AllCompetitionLeaguesQuery.CompetitionLeague) {
      writer.W("__typename")
      Adapters.a.toJson(writer,customScalarAdapters,value.__typename)
      CompetitionLeagueAdapter2.fieldNames
      // writeLeague writes into the same object right after __typename, so the fragment's fields
      // sit beside it rather than under a nested key.
      CompetitionLeagueAdapter2.writeLeague(writer,customScalarAdapters,value.competitionLeagueFragment)
   }
   override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):AllCompetitionLeaguesQuery.CompetitionLeague {
      var _typename:String? = null
      while(true) {
         when(reader.G0(responseNames)) {
            0 -> {
               _typename = Adapters.a.fromJson(reader,customScalarAdapters) as String
            }
            else -> {
               // The loop leaves at the first index other than 0. reader.d() is then called, and
               // the same reader is handed to readLeague, so the fragment is read from this
               // object.
               reader.d()
               val _fragment = CompetitionLeagueAdapter2.readLeague(reader,customScalarAdapters!!)
               return AllCompetitionLeaguesQuery.CompetitionLeague(
                  __typename = _typename!!,
                  competitionLeagueFragment = _fragment
               )
            }
         }
      }
   }
}
