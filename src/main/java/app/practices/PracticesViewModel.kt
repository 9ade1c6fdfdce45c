/*
 * Exposes the practices repository's state and registers a service key on request, reporting
 * success or the thrown error as a single Result LiveData.
 */
package app.practices

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.disclaimer.SdkBridge
import app.state.DispatcherProvider

class PracticesViewModel(
    val practicesRepository: PracticesRepository,
    val awsdkRepository: SdkBridge,
    dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * The main dispatcher is added last, so it replaces any dispatcher in viewModelScope while its
     * Job still cancels the work when the view model is cleared.
     */
    val coroutineContext = viewModelScope.coroutineContext + dispatcherProvider.mainDispatcher

    val practiceKeyLiveData = practicesRepository.practicesState

    fun valraTo(key: String): LiveData<Result<Unit>> = liveData(coroutineContext) {
        try {
            awsdkRepository.registerServiceKey(key)

            emit(Result.success(Unit))
        } catch (t: Throwable) {
            emit(Result.failure(t))
        }
    }
}
