/*
 * Reads a JSON array of error objects into GameBonusBuilder entries, and returns an empty list
 * when the whole value is null. Each object is read field by field. message, locations and path
 * each get their own parsing, extensions is read as a generic value, and every other field is
 * stored in an unknown-fields map. The reader is consumed in sequence, so each beginArray or
 * beginObject call must be matched by its end call before the next value is read.
 */
package diagnostics

import animation.FriendsManager
import api.GameBonusBuilder
import m9.JsonReader
import json.JsonValueReader

fun parseList(
    reader: JsonReader
): List<GameBonusBuilder> {
    // Token 10 marks a null value
    if (reader.peek() == 10) {
        reader.nextNull()
        return emptyList()
    }

    val list = mutableListOf<GameBonusBuilder>()
    reader.beginArray()
    while (reader.hasNext()) {
        reader.beginObject()

        // message becomes an empty string when it is absent or read as null, while the other
        // fields stay null when absent.
        var message = ""
        var locations: MutableList<GameBonusBuilder.Location>? = null
        var path: MutableList<Any>? = null
        var extensions: Map<String, Any?>? = null
        var unknown: MutableMap<String, Any?>? = null
        while (reader.hasNext()) {
            val name = reader.nextName()
            when (name) {
                "message" -> message = reader.nextString() ?: ""
                "locations" -> {
                    if (reader.peek() == 10) {
                        reader.nextNull()
                        locations = null
                    } else {
                        locations = mutableListOf()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            reader.beginObject()
                            // A location that lacks line or column keeps -1 for that coordinate,
                            // and any other keys inside it are skipped.
                            var line = -1
                            var column = -1
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "line" -> line = reader.nextInt()
                                    "column" -> column = reader.nextInt()
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            locations.add(GameBonusBuilder.Location(line, column))
                        }
                        reader.endArray()
                    }
                }
                "path" -> {
                    if (reader.peek() == 10) {
                        reader.nextNull()
                        path = null
                    } else {
                        path = mutableListOf()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Token kinds 6 and 7 are read as numbers, all others as strings
                            val kind = FriendsManager.ordinalOf(reader.peek())
                            if (kind != 6 && kind != 7) {
                                path.add(reader.nextString()!!)
                            } else {
                                // Numeric segments are stored as Int, so a path mixes String and
                                // Int entries, for example ["hero", 0, "name"].
                                path.add(reader.nextInt())
                            }
                        }
                        reader.endArray()
                    }
                }
                "extensions" -> {
                    // An extensions value that is not an object becomes null through the safe cast
                    // instead of throwing.
                    extensions = JsonValueReader.readValue(reader) as? Map<String, Any?>
                }
                else -> {
                    // The map is created only when needed, so it stays null if every key is
                    // recognised, and a repeated key keeps its last value.
                    if (unknown == null) unknown = mutableMapOf()
                    val value = JsonValueReader.readValue(reader)
                    unknown[name] = value
                }
            }
        }
        reader.endObject()

        val data = GameBonusBuilder(
            message = message,
            locations = locations,
            path = path,
            extensions = extensions,
            unknownFields = unknown,
        )
        list.add(data)
    }
    reader.endArray()
    return list
}
