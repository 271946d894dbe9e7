/*
 * Converts RankingAndroidQuery.Data to and from a JSON object with one required userRankings list.
 * Each element is handled by RankingEntryAdapter inside Adapters.c and Adapters.a.
 */
package app.graphql.adapters

import app.graphql.RankingAndroidQuery
import app.graphql2.Ranking
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object UserRankingsAdapter : Adapter<RankingAndroidQuery.Data> {
   val responseNames:List<String> = listOf(
      "userRankings",
   )
   override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,value:RankingAndroidQuery.Data) {
      writer.W("userRankings")
      Adapters.a(Adapters.c(RankingEntryAdapter,false)).toJson(writer,customScalarAdapters,value.userRankings)
   }
   override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):RankingAndroidQuery.Data {
      var _userRankings:List<RankingAndroidQuery.UserRanking>? = null
      while(true) {
         when(reader.G0(responseNames)) {
            0 -> {
               // No cast is applied here, and the constructor uses !!. A missing userRankings
               // field therefore throws NullPointerException once the loop sees any index other
               // than 0.
               _userRankings = Adapters.a(Adapters.c(RankingEntryAdapter,false)).fromJson(reader,customScalarAdapters)
            }
            else ->             return RankingAndroidQuery.Data(
               userRankings = _userRankings!!
            )
         }
      }
   }
}
