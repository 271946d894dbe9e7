package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// ── Base ViewModel ──────────────────────────────────────────

/**
 * ==========================================================
 *  BaseViewModel
 * ==========================================================
 *
 * --------------------------------------------------
 * 1) 状态（State）
 * --------------------------------------------------
 *    - 对外只暴露 StateFlow<S>
 *    - Flow<S> 逻辑在 Dispatchers.Default 执行
 *    - 2s WhileSubscribed 策略
 *
 * --------------------------------------------------
 * 2) 副作用（Side-Effect）
 * --------------------------------------------------
 *    - MutableSharedFlow 多订阅
 *    - 不做 replay
 *
 * --------------------------------------------------
 * 3) 结构化并发
 * --------------------------------------------------
 *    - lazyUiStateFlow 的 scope = viewModelScope
 *    - viewModelScope 在 ViewModel.onCleared() 自动取消
 *
 * --------------------------------------------------
 * 4) Compose 使用方式
 * --------------------------------------------------
 *
 * @Composable
 * fun Screen(vm: MyViewModel) {
 *     val state by vm.uiStateFlow.collectAsStateWithLifecycle()
 *
 *     vm.collectWithLifecycle { effect ->
 *         // handle ONE_TIME UI effect （仅在 STARTED 状态执行）
 *     }
 * }
 */
abstract class BaseViewModel<S : Any, E : Any> (initialState: S) : ViewModel() {
    /** Composables should quote: collectAsStateWithLifecycle(LocalLifecycleOwner.current)*/
    val uiStateFlow: StateFlow<S> get() = lazyUiStateFlow.value

    /**
     * Lazy, so the abstract createUiStateFlow runs on first access rather than in the base
     * constructor, after subclass properties are initialised.
     */
    private val lazyUiStateFlow: Lazy<StateFlow<S>> = lazy {
        // Until upstream emits, collectors see initialState; upstream runs on Default.
        val stateFlow = createUiStateFlow()
            .flowOn(Dispatchers.Default)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 2000),
                initialValue = initialState
            )
        stateFlow
    }

    /**
     * No replay and no buffer: emit suspends until every current subscriber receives the value;
     * with no subscriber the value is dropped.
     */
    private val effectChannel: MutableSharedFlow<E> = MutableSharedFlow()

    val effects: Flow<E> = effectChannel

    protected abstract fun createUiStateFlow(): Flow<S>

    @Composable
    fun BindLifecycle() {
        // Must be called from composition; onResume fires on every ON_RESUME, including the
        // replayed one on first registration.
        BindLifecycleCallbacks(
            onResume = ::onResume,
            // Only reads the runtime class; no further action on pause
            onPause = { javaClass }
        )
    }

    /**
     * 发送 UI 事件，挂起直到发送完成。
     */
    suspend fun sendEffect(effect: E) {
        effectChannel.emit(effect)
    }

    /**
     * 在 viewModelScope 中启动协程发送 UI 事件。
     * 用于事件上报（不修改 State）
     */
    fun dispatchUiEffect(uiEffect: E) {
        // The emission is cancelled, and the effect lost, if viewModelScope is cleared first.
        viewModelScope.launch {
            effectChannel.emit(uiEffect)
        }
    }

    open fun onResume() = Unit
}
