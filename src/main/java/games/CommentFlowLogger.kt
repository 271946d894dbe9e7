/*
 * Logs any list passed to it under a fixed tag through the app logger.
 */
package games

import app.log.AppLog

class CommentFlowLogger() {

    suspend operator fun invoke(list: List<*>) {
        AppLog.forest.log("gamePostCommentDataFlow: $list")
    }
}
