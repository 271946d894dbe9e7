// Stands in for the Compose runtime's ComposableLambda (a_2, also called ComposableLambdaImpl here): the real type,
// made from a block, its tracked flag and key (composableLambdaInstance), or remembered in a composer (b_2.b:
// composableLambda, tracked).
package l1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias a_2 = ComposableLambda
typealias ComposableLambdaImpl = ComposableLambda

fun a_2(block: Any, tracked: Boolean, key: Int): ComposableLambda = composableLambdaInstance(key, tracked, block)

fun ComposableLambdaImpl(block: Any, tracked: Boolean, key: Int): ComposableLambda =
    composableLambdaInstance(key, tracked, block)

object b_2 {
    fun b(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
