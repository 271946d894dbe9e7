/*
 * Pairs a mentioned user's id with the name shown for them.
 */
package app.comment

data class MentionedUser(val id: String, val name: String)
