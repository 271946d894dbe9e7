/*
 * Bundles an ErrorParser, a ChatMessageMapper and a ChatEventParser so they can be passed
 * together.
 */
package app.oblalor

import chat.ChatMessageMapper
import chat.ErrorParser

class ChatViewModelDependencies(
    val getChatDTO: ErrorParser,
    val getBrimeTraDomain: ChatMessageMapper,
    val getBrimeTraActions: ChatEventParser
)
