package app.valvaTra;

import app.disclaimer.SdkBridge;

import l0.q.c.j;

/**
 * Groups the SDK bridge and the core visit repository. Neither can be replaced after construction.
 */
public final class VisitRepositories {
    public final SdkBridge awsdkRepository;
    public final ValvaTraRepository valvaTraRepository;

    public VisitRepositories(SdkBridge awsdkRepository, ValvaTraRepository valvaTraRepository) {
        j.e(awsdkRepository, "awsdkRepository");
        j.e(valvaTraRepository, "valvaTraRepository");
        this.awsdkRepository = awsdkRepository;
        this.valvaTraRepository = valvaTraRepository;
    }
}
