/*
 * Converts FeedDetailsFragment.Tag by reading __typename first and then passing the same reader to
 * ProfileAdapter5, imported as FeedTagFragAdapter, to build the FeedTagFrag. Writing mirrors this:
 * the type name is written, then the fragment adapter writes to the same writer, with no separate
 * field name for it.
 */
package app.graphql2

import app.graphql2.ProfileAdapter5 as FeedTagFragAdapter
import app.graphql2.FeedDetailsFragment.Tag as FeedDetailsTag

public object FeedItemAdapter3 : i9.b_2<FeedDetailsTag> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2):
      FeedDetailsTag {
    var typename: String? = null
    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> typename = i9.d_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // The variable starts null and is assigned after the rewind. The !! below throws only if the
    // fragment adapter returns null.
    var tagFeedFragment_1: FeedTagFrag? = null
    // Rewind so the fragment adapter reads the same object again
    reader.d()
    tagFeedFragment_1 = FeedTagFragAdapter.read(reader, customScalarAdapters)

    // typename!! throws when __typename was not among the fields read before the rewind.
    return FeedDetailsTag(
      __typename = typename!!,
      feedTagFrag = tagFeedFragment_1!!
    )
  }

  public override fun a(
    writer: m9.h_2,
    customScalarAdapters: i9.q_2,
    `value`: FeedDetailsTag
  ) {
    writer.W("__typename")
    i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
    FeedTagFragAdapter.write(writer, customScalarAdapters, value.feedTagFrag)
  }
}
