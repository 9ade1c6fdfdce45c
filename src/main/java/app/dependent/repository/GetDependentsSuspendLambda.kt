/*
 * Fetches the consumer's dependents, caches the raw list in dependents, and emits them as
 * DependentModels. With observeProxies, each dependent's proxies lose any entry whose fullName
 * equals the consumer's.
 */
package app.dependent.repository

import androidx.lifecycle.LiveDataScope
import app.consumer.ConsumerMember
import app.state.AwaitCallback
import kotlin.coroutines.suspendCoroutine
import org.melvirio.virtualcare.dependentInfo.DependentModel

suspend fun DependentManagerRepository.getDependents(scope: LiveDataScope<Result<List<DependentModel>>>, observeProxies: Boolean) {
    try {
        val returnList = emptyList<DependentModel>().toMutableList()
        val currentDependent = suspendCoroutine { continuation -> awsdkConfig.getDependents(awsdkRepository.getConsumer(), AwaitCallback<List<ConsumerMember>>(continuation)) }
        this.dependents = currentDependent
        currentDependent.forEach { dep ->
            val proxies = if (observeProxies) dep.proxies?.filter { p -> p.fullName != awsdkRepository.getConsumer().fullName } else dep.proxies
            returnList.add(DependentModel.fromDependent(dep, proxies))
        }
        scope.emit(Result.success(returnList))
    } catch (t: Throwable) {
        scope.emit(Result.failure(t))
    }
}
