/*
 * Holds a user's display name, optional avatar and public identifier.
 */
package app.chat.state

data class BrimeTraLightUser(val name: String, val avatar: String?, val publicId: String)
