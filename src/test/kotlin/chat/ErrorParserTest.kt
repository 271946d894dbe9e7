/*
 * Feeds ErrorParser.parseError a message text, optional metadata and an optional time token, and
 * checks the ChatDTO it builds for each shape of message. A current message and a ban are read
 * from the metadata, an old-format message from the JSON in the text itself with empty metadata,
 * and anything with an unknown type or unreadable input becomes an Empty event. A null time token
 * comes back as 0.
 */
package chat

import app.chat.dto.ChatBanMessagePayloadDTO
import app.chat.dto.ChatEventType
import app.chat.dto.ChatMessagePayloadDTO
import chat.dto.NoPayload
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** A squad chat message from PubNub becomes a ChatDTO by the shape of its metadata, as the chat history reads it. */
class ErrorParserTest {
    /**
     * The Json instance skips fields the DTOs do not declare, such as the payload user's avatar on
     * a ban.
     */
    private val parser = ErrorParser(Json { ignoreUnknownKeys = true })

    @Test
    fun aTextMessageKeepsItsTextAuthorAndTimeToken() {
        val meta = """{"type":"message","payload":{"message":"hello","user":{"publicId":"u1","name":"Ana","avatar2d":"a.png"}}}"""

        val dto = parser.parseError("hello", meta, 170L)

        assertEquals(ChatEventType.MESSAGE, dto.payload.type)
        assertEquals("u1", (dto.payload.payload as ChatMessagePayloadDTO).user.publicId)
        assertEquals(170L, dto.timeToken)
    }

    @Test
    fun aBanIsReadAfterTheOtherShapesFail() {
        val meta = """{"type":"ban","payload":{"user":{"name":"Bob","publicId":"u2"}}}"""

        // The null time token comes back as 0, as asserted below.
        val dto = parser.parseError("", meta, null)

        assertEquals(ChatEventType.BAN, dto.payload.type)
        assertEquals("Bob", (dto.payload.payload as ChatBanMessagePayloadDTO).user.name)
        assertEquals(0L, dto.timeToken)
    }

    @Test
    fun anUnknownTypeOrShapeGivesAnEmptyEvent() {
        // The payload fits a text message, but "poll" is no known type, so the event is still
        // Empty.
        val unknownType = parser.parseError("x", """{"type":"poll","payload":{"message":"m","user":{"publicId":"u","name":"n","avatar2d":""}}}""", 5L)
        assertEquals(ChatEventType.Empty, unknownType.payload.type)

        // Neither the text nor the absent metadata parses, so the payload is the single NoPayload
        // object, checked by identity.
        val unreadable = parser.parseError("not json", null, 5L)
        assertEquals(ChatEventType.Empty, unreadable.payload.type)
        assertSame(NoPayload, unreadable.payload.payload)
    }

    @Test
    fun anOldFormatMessageIsReadFromTheText() {
        val old = """{"type":"message","payload":{"user_id":"u3","message":"hey","user":{"name":"Cy","avatar2d":null}}}"""

        // The metadata is empty, so the whole message comes from the text: user_id fills the
        // user's publicId and the null avatar becomes an empty string.
        val dto = parser.parseError(old, "", 9L)

        assertEquals(ChatEventType.MESSAGE, dto.payload.type)
        val payload = dto.payload.payload as ChatMessagePayloadDTO
        assertEquals("hey", payload.message)
        assertEquals("u3", payload.user.publicId)
        assertEquals("", payload.user.avatar2d)
    }
}
