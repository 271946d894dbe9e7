package routing

/** Entry point of the activity component that injects the debug activity (it has no injected fields). */
interface RoutingFactoryProvider {
    fun injectDebugActivity()
}
