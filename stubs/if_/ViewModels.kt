// Stand-in for the obfuscated Koin 3.1 view-model getters that take a ViewModelOwner producer
// (viewModelLazy, createViewModelLazy, a, a_2.a for activities, b_2.a for fragments); hands on to koin-android 3.5.
package if_

import android.content.ComponentCallbacks
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getLazyViewModelForClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Calls owner() and reads the Lazy's value at once, so the view model is resolved here and handed
 * back itself, unlike Koin's lazy getters, which hand back a Lazy resolved on first read.
 */
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> ComponentCallbacks.viewModelLazy(
    qualifier: Qualifier?, state: (() -> Bundle)?, owner: () -> ViewModelOwner, clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?
): T = getLazyViewModelForClass(clazz, owner().storeOwner, getKoinScope(), qualifier, state, null, parameters).value

fun <T : ViewModel> Fragment.createViewModelLazy(
    qualifier: Qualifier?, state: (() -> Bundle)?, owner: () -> ViewModelOwner, clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?
): T = viewModelLazy(qualifier, state, owner, clazz, parameters)

fun <T : ViewModel> Fragment.a(
    qualifier: Qualifier?, state: (() -> Bundle)?, owner: () -> ViewModelOwner, clazz: KClass<T>,
    parameters: (() -> ParametersHolder)?
): T = viewModelLazy(qualifier, state, owner, clazz, parameters)

object a_2 {
    @JvmStatic
    fun <T : ViewModel> a(
        activity: ComponentActivity, qualifier: Qualifier?, state: (() -> Bundle)?, owner: () -> ViewModelOwner,
        clazz: KClass<T>, parameters: (() -> ParametersHolder)?
    ): T = activity.viewModelLazy(qualifier, state, owner, clazz, parameters)
}

object b_2 {
    @JvmStatic
    fun <T : ViewModel> a(
        fragment: Fragment, qualifier: Qualifier?, state: (() -> Bundle)?, owner: () -> ViewModelOwner,
        clazz: KClass<T>, parameters: (() -> ParametersHolder)?
    ): T = fragment.viewModelLazy(qualifier, state, owner, clazz, parameters)
}
