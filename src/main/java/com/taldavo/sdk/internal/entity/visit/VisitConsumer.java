package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;

/**
 * The consumer a visit is for, as the visit and its context keep it: the consumer's id, href and
 * links (matchmaker, payment, ...) and phone, copied when the visit consumer is made.
 */
public class VisitConsumer extends AbsIdEntity {

    public static final AbsParcelableEntity.ParcelableEntityCreator<VisitConsumer> CREATOR = new AbsParcelableEntity.ParcelableEntityCreator<>(VisitConsumer.class);

    private String phone;

    /**
     * @param consumer the consumer; its id, href, links and phone are copied
     */
    public VisitConsumer(ConsumerImpl consumer) {
        setId(consumer.getId());
        setHref(consumer.getHref());
        setLinks(consumer.getLinks());
        this.phone = consumer.getPhone();
    }

    public String getPhone() {
        return phone;
    }
}
