// Stand-in for the obfuscated lifecycle-viewmodel-ktx accessor (a = viewModelScope); hands on to androidx.lifecycle.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object n0_2 {
    @JvmStatic
    fun a(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
