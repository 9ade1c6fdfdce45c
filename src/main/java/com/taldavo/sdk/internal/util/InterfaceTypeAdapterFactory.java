/*
 * Gson asks this factory for an adapter for every type it meets. When the raw type is one of the
 * interfaces in the lookup table, the factory returns Gson's own adapter for the mapped class;
 * otherwise it returns null, so Gson tries its next factory. It takes effect only in a Gson
 * instance that was built with it registered.
 */
package com.taldavo.sdk.internal.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.taldavo.sdk.internal.entity.consumer.DocumentRecordImpl;
import com.taldavo.sdk.internal.entity.consumer.HealthSummaryImpl;
import com.taldavo.sdk.internal.entity.consumer.NotificationsImpl;
import com.taldavo.sdk.internal.entity.consumer.tracker.TrackerTemplateImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.health.ConsumerHealthItemImpl;
import com.taldavo.sdk.internal.entity.health.TermImpl;
import com.taldavo.sdk.internal.entity.consumer.MeldeVoRequestAnswerImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderImpl;
import com.taldavo.sdk.internal.entity.visit.VisitReportDetailImpl;
import com.taldavo.sdk.internal.entity.visit.VisitReportImpl;
import com.taldavo.sdk.internal.entity.visit.VitalsImpl;
import java.util.HashMap;
import java.util.Map;

/**
 * The REST interfaces declare some responses by their public interface (Call&lt;List&lt;Allergy&gt;&gt;,
 * Call&lt;VitalSigns&gt;, ...); Gson cannot make an interface, so each is read as the one entity
 * class that implements it.
 */
final class InterfaceTypeAdapterFactory implements TypeAdapterFactory {

    /**
     * The map is filled once in the static initializer and only read afterwards. Keys match by
     * exact class, and one class may serve several interfaces, as ConsumerHealthItemImpl does for
     * both Allergy and Condition.
     */
    private static final Map<Class<?>, Class<?>> IMPLEMENTATIONS = new HashMap<>();

    static {
        IMPLEMENTATIONS.put(app.api.model.account.SortableAccount.class, TrackerTemplateImpl.class);
        IMPLEMENTATIONS.put(app.api.model.health.Allergy.class, ConsumerHealthItemImpl.class);
        IMPLEMENTATIONS.put(app.api.model.health.Condition.class, ConsumerHealthItemImpl.class);
        IMPLEMENTATIONS.put(app.api.model.health.MedicationRecord.class, TermImpl.class);
        IMPLEMENTATIONS.put(app.consumer.ConsumerExtra.class, NotificationsImpl.class);
        IMPLEMENTATIONS.put(app.consumer.ConsumerForm.class, DocumentRecordImpl.class);
        IMPLEMENTATIONS.put(app.consumer.ConsumerMember.class, ConsumerImpl.class);
        IMPLEMENTATIONS.put(app.consumer.ConsumerStatus.class, HealthSummaryImpl.class);
        IMPLEMENTATIONS.put(app.consumer.RequestContext.class, MeldeVoRequestAnswerImpl.class);
        IMPLEMENTATIONS.put(app.model.provider.ProviderDetails.class, ProviderImpl.class);
        IMPLEMENTATIONS.put(app.visit.VisitPayment.class, VisitReportDetailImpl.class);
        IMPLEMENTATIONS.put(app.visit.VisitSummary.class, VisitReportImpl.class);
        IMPLEMENTATIONS.put(app.visit.VitalSigns.class, VitalsImpl.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // getRawType drops generics. For Call<List<Allergy>>, Gson's collection adapter asks for
        // Allergy and finds ConsumerHealthItemImpl here. A subtype of a mapped interface, or the
        // implementation class itself, gets null.
        Class<?> implementation = IMPLEMENTATIONS.get(type.getRawType());
        // The cast is unchecked; reading yields instances of the mapped class under the requested
        // interface type.
        return implementation == null ? null : (TypeAdapter<T>) gson.getAdapter(implementation);
    }
}
