package app.dependent.repository;

import app.disclaimer.SdkBridge;
import app.valvaTra.ValvaTraRepository;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * Repository for dependents and the current manager
 */
public final class DependentManagerRepository {
    /**
     * Read from sdkBridge once at construction.
     */
    public final h0.b.a.j.b awsdkConfig;
    public final SdkBridge awsdkRepository;
    public final ValvaTraRepository valvaTraRepository;
    public List<? extends h0.b.a.f.v.f> dependents;
    /**
     * currentManager, currentDependent and dependents start null until assigned.
     */
    public h0.b.a.f.v.j currentManager;
    public h0.b.a.f.v.f currentDependent;
    /**
     * Starts with no value, so observers get nothing until something is set.
     */
    public MutableLiveData<h0.b.a.f.v.j> managerLiveData = new MutableLiveData<>();

    public DependentManagerRepository(SdkBridge sdkBridge, ValvaTraRepository valvaTraRepository) {
        this.awsdkRepository = sdkBridge;
        this.valvaTraRepository = valvaTraRepository;
        this.awsdkConfig = sdkBridge.getConsumerManager();
    }
}
