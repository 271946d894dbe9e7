package app.registry

import club.zenvinex.BetLimit
import reflection.ClassRef

/**
 * Created once, on the first access to ClassRegistry, then shared.
 */
object ClassRegistry {
    val classRef = ClassRef(BetLimit::class.java)
}
