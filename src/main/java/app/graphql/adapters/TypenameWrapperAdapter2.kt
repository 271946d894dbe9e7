/*
 * Converts UserForegroundAndroidQuery.Ranking to and from JSON as __typename plus the fields of a
 * ranking fragment. UserRankingAdapter writes and reads that fragment in the same object.
 */
package app.graphql.adapters

import app.graphql.UserForegroundAndroidQuery
import app.graphql2.UserRankingAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TypenameWrapperAdapter2 : Adapter<UserForegroundAndroidQuery.Ranking> {
   val responseNames:List<String> = listOf(
      "__typename",
   )
   override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,value:UserForegroundAndroidQuery.Ranking) {
      writer.W("__typename")
      Adapters.a.toJson(writer,customScalarAdapters,value.__typename)
      UserRankingAdapter.RESPONSE_NAMES
      // UserRankingAdapter.toJson writes into the object that already holds __typename, so its
      // fields follow it at the same level.
      UserRankingAdapter.toJson(writer,customScalarAdapters,value.ranking)
   }
   override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):UserForegroundAndroidQuery.Ranking {
      var _typename:String? = null
      while(true) {
         when(reader.G0(responseNames)) {
            0 -> {
               _typename = Adapters.a.fromJson(reader,customScalarAdapters) as String
            }
            else -> {
               // After the loop leaves, reader.d() is called and UserRankingAdapter.fromJson then
               // reads the fragment from the same reader. The !! on _typename throws if __typename
               // never arrived.
               reader.d()
               val _fragment = UserRankingAdapter.fromJson(reader,customScalarAdapters!!)
               return UserForegroundAndroidQuery.Ranking(
                  __typename = _typename!!,
                  ranking = _fragment
               )
            }
         }
      }
   }
}
