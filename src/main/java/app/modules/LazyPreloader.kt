/*
 * Forces each recorded lazy value of the module, in the order it was registered.
 */
package app.modules

class LazyPreloader(private val module: LazyModule) : Runnable {
    override fun run() {
        module._lazy.forEach { it.value }
    }
}
