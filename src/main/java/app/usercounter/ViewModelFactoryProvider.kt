/*
 * Used with EntryPointAccessors to reach the counter view model's assisted factory.
 */
package app.usercounter

interface ViewModelFactoryProvider {
    fun userCounterViewModelFactory(): UserCounterViewModel.UserCounterViewModelFactory
}
