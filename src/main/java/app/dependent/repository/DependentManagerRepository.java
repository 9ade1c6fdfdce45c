/*
 * Holds the SDK bridge and the consumer service taken from it at construction. It also keeps
 * mutable state for the dependents list, the current manager and the current dependent, plus a
 * LiveData for the manager. The module definition registers it as a single, so every object that
 * resolves it shares this state.
 */
package app.dependent.repository;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * Repository for dependents and the current manager
 */
public final class DependentManagerRepository {
    public final app.api.service.ConsumerService awsdkConfig;
    public final SdkBridge awsdkRepository;
    public final ValvaTraRepository valvaTraRepository;
    public List<? extends app.consumer.ConsumerMember> dependents;
    public app.consumer.RequestContext currentManager;
    public app.consumer.ConsumerMember currentDependent;
    public MutableLiveData<app.consumer.RequestContext> managerLiveData = new MutableLiveData<>();

    public DependentManagerRepository(SdkBridge sdkBridge, ValvaTraRepository valvaTraRepository) {
        this.awsdkRepository = sdkBridge;
        this.valvaTraRepository = valvaTraRepository;
        this.awsdkConfig = sdkBridge.getConsumerManager();
    }
}
