/*
 * Converts UserMeRefreshRewardsQuery.NewCard to and from JSON. It handles __typename itself and
 * passes the same writer or reader to ChallengeAdapter for the userCard fragment.
 */
package app.graphql.adapters

import app.graphql.UserMeRefreshRewardsQuery
import app.graphql2.ChallengeAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TypenameNullableFragmentAdapter : Adapter<UserMeRefreshRewardsQuery.NewCard> {
   val responseNames:List<String> = listOf(
      "__typename",
   )
   override fun toJson(writer:JsonWriter, customScalarAdapters:CustomScalarAdapters,value:UserMeRefreshRewardsQuery.NewCard) {
      writer.W("__typename")
      // __typename is written first, ahead of the fragment's fields.
      Adapters.a.toJson(writer,customScalarAdapters,value.__typename)
      ChallengeAdapter.fieldNames
      // toJson and fromJson both work on the single JSON object that also holds
      // __typename, so their field layouts must stay in step.
      ChallengeAdapter.toJson(writer,customScalarAdapters,value.userCard)
   }
   override fun fromJson(reader:JsonReader, customScalarAdapters:CustomScalarAdapters):UserMeRefreshRewardsQuery.NewCard {
      var _typename:String? = null
      while(true) {
         when(reader.G0(responseNames)) {
            0 -> {
               // A null __typename fails at this cast. A missing one leaves _typename null, so the
               // !! below throws when NewCard is built.
               _typename = Adapters.a.fromJson(reader,customScalarAdapters) as String
            }
            else -> {
               // This branch runs once G0 gives anything but 0. reader.d() comes before
               // ChallengeAdapter.fromJson, which reads userCard from the same reader.
               reader.d()
               val _fragment = ChallengeAdapter.fromJson(reader,customScalarAdapters!!)
               return UserMeRefreshRewardsQuery.NewCard(
                  __typename = _typename!!,
                  userCard = _fragment
               )
            }
         }
      }
   }
}
