/*
 * Converts a chat user to a BrimeTraUser, using its public id as channel id.
 */
package app.chat.state

import app.chat.ChatUserDomain

fun ChatUserDomain.toBrimeTraUser() : BrimeTraUser {
    return BrimeTraUser(
        name = name,
        avatar = avatar2d,
        channelId = publicId

    )
}
