/*
 * Maps a FeedContentFrag to and from a JSON object with nine optional fields: text, image and
 * video lists, single card, cta, ranking and challenge objects, an activity type and a feed
 * category type. Every field is nullable, so fromReader requires no key and throws for none that
 * is missing. For example, an object holding only text gives a FeedContentFrag whose other eight
 * fields are null. fromJson and toJson only forward to fromReader and writeTo.
 */
package app.graphql2

import app.input.adapters.ActivityTypeEnumAdapter
import app.inputs.ActivityType
import app.inputs.FeedCategory as Type
import i9.Adapter
import i9.CustomScalarAdapters
import i9.NullableStringAdapter
import i9.list
import i9.nullable
import i9.obj
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.FeedContentFrag.Card
import app.graphql2.FeedContentFrag.Cta
import app.graphql2.FeedContentFrag.Image
import app.graphql2.FeedContentFrag.Video
import app.graphql2.FeedContentFrag.Ranking
import app.graphql2.FeedContentFrag.Challenge
import app.graphql2.TypedPairAdapter as CtaAdapter
import app.graphql2.UrlAdapter as VideoAdapter
import app.graphql2.FeedImageAdapter as ImageAdapter
import app.graphql2.CompetitionLogoAdapter as CardAdapter
import app.graphql2.ViewerWrapperAdapter as RankingAdapter
import app.graphql2.WrappedDataAdapter as ChallengeAdapter

object FeedItemAdapter : Adapter<FeedContentFrag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedContentFrag =
        fromReader(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedContentFrag) =
        writeTo(writer, customScalarAdapters, value)

    /**
     * Each index here is the number its when branch in fromReader matches; for example "videos" at
     * position 6 goes to the VideoAdapter branch, so the list and the branches must change
     * together.
     */
    val RESPONSE_NAMES = listOf("text", "images", "card", "cta", "ranking", "challenge", "videos", "activityType", "type")
    fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedContentFrag {
        var text: String? = null
        var images: List<Image>? = null
        var card: Card? = null
        var cta: Cta? = null
        var ranking: Ranking? = null
        var challenge: Challenge? = null
        var videos: List<Video>? = null
        var activityType: ActivityType? = null
        var type: Type? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // images and videos are read through list().nullable() around their element
                // adapter built with obj(false), while the single-object fields below use
                // obj(true) with nullable().
                1 -> images = ImageAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                2 -> card = CardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                3 -> cta = CtaAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                4 -> ranking = RankingAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                5 -> challenge = ChallengeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                6 -> videos = VideoAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                7 -> activityType = ActivityTypeEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
                // type arrives as a string and becomes a category through Type::safeValueOf; a
                // null string skips the conversion and leaves type null.
                8 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)?.let(Type::safeValueOf)
                else -> break@loop
            }
        }

        return FeedContentFrag(
            text = text,
            images = images,
            card = card,
            cta = cta,
            ranking = ranking,
            challenge = challenge,
            videos = videos,
            activityType = activityType,
            type = type
        )
    }

    /**
     * Writes the name of all nine fields on every call, in RESPONSE_NAMES order; null values are
     * handed to the nullable adapters instead of being skipped.
     */
    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedContentFrag) {
        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("images")
        ImageAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.images)
        writer.name("card")
        CardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.card)
        writer.name("cta")
        CtaAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.cta)
        writer.name("ranking")
        RankingAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ranking)
        writer.name("challenge")
        ChallengeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.challenge)
        writer.name("videos")
        VideoAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.videos)
        writer.name("activityType")
        ActivityTypeEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.activityType)
        writer.name("type")
        // type is written as its rawValue string, so a round trip goes from string to safeValueOf
        // and back to rawValue; a null type passes null to NullableStringAdapter.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.type?.rawValue)
    }
}
