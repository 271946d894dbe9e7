/*
 * Converts FetchSquadsRankingUsersAndroidQuery.SquadRankingData to and from a JSON object whose
 * single squad field is passed through UserListAdapter, wrapped by Adapters.b and Adapters.c.
 */
package app.graphql.adapters

import app.graphql.FetchSquadsRankingUsersAndroidQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object SquadFieldAdapter : Adapter<FetchSquadsRankingUsersAndroidQuery.SquadRankingData> {
   val responseNames:List<String> = listOf(
      "squad",
   )
   override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,value:FetchSquadsRankingUsersAndroidQuery.SquadRankingData) {
      writer.W("squad")
      Adapters.b(Adapters.c(UserListAdapter,false)).toJson(writer,customScalarAdapters,value.squad)
   }
   override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):FetchSquadsRankingUsersAndroidQuery.SquadRankingData {
      var _squad:FetchSquadsRankingUsersAndroidQuery.Squad? = null
      while(true) {
         when(reader.G0(responseNames)) {
            0 -> {
               // The result is cast to the nullable Squad?, and the constructor takes _squad
               // without !!. A null or missing squad therefore gives a SquadRankingData with squad
               // = null rather than an exception.
               _squad = Adapters.b(Adapters.c(UserListAdapter,false)).fromJson(reader,customScalarAdapters) as FetchSquadsRankingUsersAndroidQuery.Squad?
            }
            else ->             return FetchSquadsRankingUsersAndroidQuery.SquadRankingData(
               squad = _squad
            )
         }
      }
   }
}
