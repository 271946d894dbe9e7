/*
 * Converts a feed post between its JSON form and FeedPost, whose fields use the FeedFrag types.
 * fromJson loops over the object's fields and hands each one to the adapter for its type: a custom
 * date scalar, nested objects, nullable lists of objects, or plain strings and ints. It then
 * builds the FeedPost, and toJson writes all twelve fields back in the same order. Both directions
 * must use the same adapter for each field, or a written post would not read back the same.
 */
package app.graphql2

import app.inputs.DateTimeScalar
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.DeckCardAdapter as TypenameOnlyAdapter22

internal object FeedPostAdapter : Adapter<FeedPost> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedPost {
    var id: String? = null
    var date: org.threeten.bp.LocalDateTime? = null
    var author: FeedFrag.Author? = null
    var content: FeedFrag.Content? = null
    var stats: FeedFrag.Stats? = null
    var tags: List<FeedFrag.Tag>? = null
    var interactions: List<FeedFrag.Interaction>? = null
    var userInteractions: List<FeedFrag.UserInteraction>? = null
    var comments: List<FeedFrag.Comment>? = null
    var groupKey: String? = null
    var groupValue: Int? = null
    var lorroLix: FeedFrag.LorroLix? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // The date is read with whatever adapter customScalarAdapters has registered for
        // DateTimeScalar.dateTimeScalar, typed as a threeten LocalDateTime. That adapter is not
        // wrapped in nullable, so the date is treated as required.
        1 -> date = customScalarAdapters.responseAdapterFor<org.threeten.bp.LocalDateTime>(DateTimeScalar.dateTimeScalar).fromJson(reader, customScalarAdapters)
        2 -> author = Adapters.obj(OwnerFragmentAdapter,true).fromJson(reader, customScalarAdapters)
        3 -> content = Adapters.obj(TypenameContainerAdapter,true).fromJson(reader, customScalarAdapters)
        4 -> stats = Adapters.obj(ContentFragmentAdapter,true).fromJson(reader, customScalarAdapters)
        // The tags list may be null or absent as a whole, but each element is built by
        // CompetitionLeagueAdapter as a non-null FeedFrag.Tag. The same pattern holds for
        // interactions, userInteractions and comments.
        5 -> tags = Adapters.nullable(Adapters.list(Adapters.obj(CompetitionLeagueAdapter,true))).fromJson(reader, customScalarAdapters)
        6 -> interactions = Adapters.nullable(Adapters.list(Adapters.obj(TypenameOnlyAdapter22,true))).fromJson(reader, customScalarAdapters)
        7 -> userInteractions = Adapters.nullable(Adapters.list(Adapters.obj(WrappedResultAdapter,true))).fromJson(reader, customScalarAdapters)
        8 -> comments = Adapters.nullable(Adapters.list(Adapters.obj(CommentNodeAdapter,true))).fromJson(reader, customScalarAdapters)
        9 -> groupKey = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        10 -> groupValue = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        11 -> lorroLix = Adapters.nullable(Adapters.obj(TypenameWrapperAdapter10,true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // id, date, author, content and stats must have been read. For example, a post without stats
    // reaches stats!! and throws NullPointerException, while a post without groupKey and
    // groupValue is built with both left null.
    return FeedPost(
      id = id!!,
      date = date!!,
      author = author!!,
      content = content!!,
      stats = stats!!,
      tags = tags,
      interactions = interactions,
      userInteractions = userInteractions,
      comments = comments,
      groupKey = groupKey,
      groupValue = groupValue,
      lorroLix = lorroLix
    )
  }

  /**
   * Writes only name/value pairs and calls no beginObject or endObject, so the writer must already
   * be inside the post's object. Every field name is written, including those whose value is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedPost) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("date")
    customScalarAdapters.responseAdapterFor<org.threeten.bp.LocalDateTime>(DateTimeScalar.dateTimeScalar).toJson(writer, customScalarAdapters, value.date)
    writer.name("author")
    Adapters.obj(OwnerFragmentAdapter,true).toJson(writer, customScalarAdapters, value.author)
    
    writer.name("content")
    Adapters.obj(TypenameContainerAdapter,true).toJson(writer, customScalarAdapters, value.content)
    writer.name("stats")
    Adapters.obj(ContentFragmentAdapter,true).toJson(writer, customScalarAdapters, value.stats)
    writer.name("tags")
    Adapters.nullable(Adapters.list(Adapters.obj(CompetitionLeagueAdapter,true))).toJson(writer, customScalarAdapters, value.tags)
    writer.name("interactions")
    Adapters.nullable(Adapters.list(Adapters.obj(TypenameOnlyAdapter22,true))).toJson(writer, customScalarAdapters, value.interactions)
    writer.name("userInteractions")
    Adapters.nullable(Adapters.list(Adapters.obj(WrappedResultAdapter,true))).toJson(writer, customScalarAdapters, value.userInteractions)
    writer.name("comments")
    Adapters.nullable(Adapters.list(Adapters.obj(CommentNodeAdapter,true))).toJson(writer, customScalarAdapters, value.comments)
    writer.name("groupKey")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.groupKey)
    writer.name("groupValue")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.groupValue)
    writer.name("lorroLix")
    // lorroLix is a single optional object, so its adapter is wrapped in nullable without a list.
    Adapters.nullable(Adapters.obj(TypenameWrapperAdapter10,true)).toJson(writer, customScalarAdapters, value.lorroLix)
  }

  /**
   * The when arms depend on this order. For example, "comments" is index 8 and "lorroLix" is
   * index 11, so inserting a name shifts every later arm.
   */
  val RESPONSE_NAMES = listOf("id", "date", "author", "content", "stats","tags","interactions","userInteractions","comments","groupKey","groupValue","lorroLix")
}
