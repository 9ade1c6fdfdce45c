/*
 * Turns a callback-based consumer update into a suspending call and reports the outcome through
 * LiveData. awaitConsumerUpdate suspends until NetworkCallback resumes it. updateConsumer runs
 * that call on the given context, stores the returned member with setConsumer, and then posts
 * success, or posts the caught failure.
 */
package app.accountupdate

import androidx.lifecycle.MutableLiveData
import app.disclaimer.SdkBridge as AwsdkRepository
import app.state.NetworkCallback
import app.consumer.ConsumerMember as f
import app.consumer.ConsumerSettings as i
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

internal class UpdateAccountInfoRepository(
        val awsdkRepository: AwsdkRepository) {

    /**
     * postValue is used because the update may run on a background context; each updateConsumer
     * call posts one Result.
     */
    @JvmField val updateResult = MutableLiveData<Result<Unit>>()

    suspend fun awaitConsumerUpdate(update: i): f =
        suspendCoroutine { cont ->
            awsdkRepository.consumerManager.updateConsumer(update, NetworkCallback(cont))
        }

    suspend fun updateConsumer(update: i, context: CoroutineContext) {
        withContext(context) {
            try {
                val result = awaitConsumerUpdate(update)
                // The consumer is stored before success is posted, so observers reacting to
                // success read the updated member.
                awsdkRepository.setConsumer(result)
                updateResult.postValue(Result.success(Unit))
            } catch (t: Throwable) {
                updateResult.postValue(Result.failure(t))
            }
        }
    }
}
