/*
 * Run stores the given selection as the view model's selected type.
 */
package club.zalvafen

internal class StateUpdateCoroutine(
    private val viewModel: SelvaTiaViewModel,
    private val value: SelvaTiaSelection
) {
    fun run() {
        viewModel.selectedType.value = value
    }
}
