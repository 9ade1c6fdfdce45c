/*
 * Fetches the consumer's pending access request and stores it in currentManager. A non-null
 * request is also posted to managerLiveData; a null result clears currentManager and posts
 * nothing.
 */
package app.dependent.repository

import app.consumer.RequestContext
import app.state.AwaitCallback
import kotlin.coroutines.suspendCoroutine

suspend fun DependentManagerRepository.getDependentRequests() {
    try {
        val originalAccessRequest: RequestContext? = suspendCoroutine { continuation -> awsdkConfig.getMeldeVoRequests(awsdkRepository.getConsumer(), AwaitCallback<RequestContext?>(continuation)) }
        this.currentManager = originalAccessRequest
        currentManager?.run { managerLiveData.postValue(this) }
    } catch (t: Throwable) {
        // failures are ignored
    }
}
