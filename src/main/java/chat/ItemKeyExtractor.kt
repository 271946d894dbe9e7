/*
 * Maps a chat model to its id, which ReactionList uses as the LazyColumn item key.
 */
package chat

internal val ItemKeyExtractor: (ChatModel) -> Any = { it.id }
