package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.provider.ProviderImpl;

import app.model.provider.ProviderDetails;
import app.visit.ProviderTransfer;

import java.util.Date;

public class VisitTransferImpl extends AbsHashableEntity implements ProviderTransfer {

    public static final ParcelableEntityCreator<VisitTransferImpl> CREATOR = new ParcelableEntityCreator<>(VisitTransferImpl.class);

    /**
     * The creation time is stamped in epoch milliseconds when the object is built. It is the only
     * hashable value.
     */
    private long createdTime = new Date().getTime();
    private boolean quick;
    private ProviderImpl provider;

    /**
     * Sets provider transfer details.
     *
     * @param provider provider
     */
    public void setProvider(ProviderImpl provider) {
        this.provider = provider;
    }

    /**
     * Sets is quick connect.
     * <p>
     * Default to false.
     *
     * @param isQuickConnect true if this transfer is quick connect
     */
    public void setQuick(boolean isQuickConnect) {
        this.quick = isQuickConnect;
    }

    @Override
    public ProviderDetails getProvider() {
        return provider;
    }

    @Override
    public boolean isQuick() {
        return quick;
    }

    @Override
    public Object[] getHashable() {
        // Provider and quick flag do not take part. Two transfers of the same provider differ
        // unless created in the same millisecond.
        return new Object[]{createdTime};
    }

}
