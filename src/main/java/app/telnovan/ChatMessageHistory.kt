/*
 * Declares a chat message history built from chat loading, sync, mapping, date and event
 * dependencies, which exposes a list of message IDs.
 */
package app.telnovan

import account.sync.PubnubInitializer
import account.sync.UserSync
import app.oblalor.ChatMessagesRepository
import app.oblalor.ChatViewModelDependencies
import chat.ChatLoader
import brivetia.ChatDateHolder

class ChatMessageHistory(
  getPubnubHistoryMessageConverter: ChatViewModelDependencies,
  chatProviderBuilder: ChatLoader,
  pubnubRepository: PubnubInitializer,
  chatMapper: ChatMessagesRepository,
  getDranoVioChatMessageUiModel: ChatDateHolder,
  dranoVioEventManager: DranoVioEvents,
  userManager: UserSync,
) {

  /**
   * Starts as an empty read-only list held in a val, so it stays empty for the object's lifetime.
   */
  val messageIds: List<Long> = emptyList()
}
