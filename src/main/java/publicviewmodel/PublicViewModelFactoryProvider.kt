package publicviewmodel

/** Entry point of the activity component that injects BralaNoActivity (it has no injected fields). */
interface PublicViewModelFactoryProvider {
    fun injectBralaNoActivity()
}
