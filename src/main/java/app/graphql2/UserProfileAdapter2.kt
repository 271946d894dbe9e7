/*
 * Converts a lightweight feed user to and from a JSON object with seven keys. fromJson reads each
 * key by its index in fieldNames into a local variable and stops at the first result outside that
 * list. It then builds FeedUserLight, requiring name, publicId and isModerator and leaving the
 * other four nullable. The nested clubSubscription goes through SerialIdAdapter, and avatarFrame
 * goes through StateEnumAdapter as an AvatarFrame. toJson writes the same seven keys in the same
 * order.
 */
package app.graphql2

import i9.Adapter
import i9.BooleanAdapter
import i9.CustomScalarAdapters
import i9.NullableBooleanAdapter
import i9.NullableStringAdapter
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter
import i9.nullable
import i9.obj
import app.input.adapters.StateEnumAdapter
import app.inputs.AvatarFrame

object UserProfileAdapter2 : Adapter<FeedUserLight> {
    /**
     * Each name's position is its branch number in fromJson, so the list order and the when
     * branches must change together.
     */
    val fieldNames = listOf(
        "name", "telsaTo", "publicId", "avatar2d", "clubSubscription", "avatarFrame", "isModerator"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedUserLight {
        var name: String? = null
        var telsaTo: Boolean? = null
        var publicId: String? = null
        var avatar2d: String? = null
        var club: FeedUserLight.ClubSubscription? = null
        var frame: AvatarFrame? = null
        var isModerator: Boolean? = null
        while (true) {
            when (reader.selectName(UserProfileAdapter2.fieldNames)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // telsaTo uses the nullable adapter, so a null value is kept rather than rejected,
                // unlike isModerator below.
                1 -> telsaTo = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> publicId = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> avatar2d = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj(false) reads the subscription as a nested object, and nullable() allows a
                // null subscription.
                4 -> club = SerialIdAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                5 -> {
                    // The avatar frame is read as the AvatarFrame enum through StateEnumAdapter;
                    // nullable() lets a null frame through.
                    frame = StateEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
                }
                // isModerator uses the non-null BooleanAdapter, so the user must carry an explicit
                // flag.
                6 -> isModerator = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The non-null assertions on name, publicId and isModerator throw if any of those keys was
        // missing, while absent optional keys simply stay null.
        return FeedUserLight(
            name = name!!,
            telsaTo = telsaTo,
            publicId = publicId!!,
            avatar2d = avatar2d,
            clubSubscription = club,
            avatarFrame = frame,
            isModerator = isModerator!!,
        )
    }

    /**
     * Writes all seven keys every time, including optional ones whose value is null, in fieldNames
     * order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedUserLight) {
        with(value) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, name)
            writer.name("telsaTo")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, telsaTo)
            writer.name("publicId")
            StringAdapter.toJson(writer, customScalarAdapters, publicId)
            writer.name("avatar2d")
            NullableStringAdapter.toJson(writer, customScalarAdapters, avatar2d)
            writer.name("clubSubscription")
            SerialIdAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, clubSubscription)
            writer.name("avatarFrame")
            StateEnumAdapter.nullable().toJson(writer, customScalarAdapters, avatarFrame)
            writer.name("isModerator")
            BooleanAdapter.toJson(writer, customScalarAdapters, isModerator)
        }
    }
}
