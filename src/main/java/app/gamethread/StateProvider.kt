/*
 * Supplies the factory that callers use to build GameChatViewModel instances.
 */
package app.gamethread

import app.feed4.GameChatViewModel

interface StateProvider{
    fun gameChatViewModelFactory() : GameChatViewModel.ViewModelFactory
}
