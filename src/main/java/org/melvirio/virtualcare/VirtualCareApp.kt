/*
 * Starts dependency injection when the process starts: onCreate registers the Android context and
 * one list of Koin modules, and screens then resolve their view models and services from that
 * graph. The SDK client is bound as a singleton built from the application context, and the bridge
 * is built from that same client. onTerminate stops Koin.
 */
package org.melvirio.virtualcare

import android.app.Application
import app.disclaimer.SdkBridge
import com.taldavo.sdk.internal.AWSDKImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import sdk.client.SdkClient

/**
 * The application: starts Koin with every module of the app, plus the SDK client and the bridge
 * to it, which no module defines.
 */
class VirtualCareApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate, once per process. A second startKoin while Koin is already
        // running throws, so nothing else may start it.
        startKoin {
            androidContext(this@VirtualCareApp)
            modules(
                listOf(
                    sdkModule,
                    app.sdk.WelcomeModule.module,
                    app.login.LoginModule.module,
                    app.registration.RegistrationModule.module,
                    app.disclaimer.AppModule.module,
                    app.main.AppModule.module,
                    app.about.ViewModelModule.module,
                    valrato.ViewModelModule.module,
                    app.guest.waitingroom.GuestModule.guestModule,
                    app.waitingroom.WaitingRoomModule.module,
                    app.allergy.AllergiesModule.allergiesModule,
                    app.providers.ProvidersModule.providersModule,
                    app.accountupdate.UpdateAccountInfoModule.module,
                    app.addcreditcard.PaymentModule.module,
                    app.dependent.repository.DependentModule.dependentModule,
                    app.insurance.InsuranceModule.insuranceModule,
                    app.vitals.VitalsModule.vitalsModule,
                    app.payment.PaymentModule.module,
                    app.care.appointments.AppointmentsModule.module,
                    app.medications.MedicationsModule.module,
                    app.inbox.InboxModule.inboxModule,
                    app.valvaTra.visitwrapup.WrapUpModules.wrapUpModule,
                    app.valvaTra.triage.TriageModule.triageModule,
                    app.valvaTra.patientinfo.PatientsModule.module,
                    app.practices.PracticesModule.module,
                    app.paymentselection.PaymentSelectionModule.module,
                    app.medicalconditions.MedicalConditionsModule.module,
                    app.adddependent.DependentModule.dependentModule,
                    org.melvirio.virtualcare.accountsettings.listeners.LogoutModule.module,
                    org.melvirio.virtualcare.accountinfo2.AccountInfoModule.module
                )
            )
        }
    }

    override fun onTerminate() {
        // Android calls onTerminate only in emulated processes and never on production devices, so
        // no cleanup can depend on it.
        stopKoin()
        super.onTerminate()
    }

    /**
     * This property is initialized while the Application is constructed, before onCreate runs, so
     * the list above can use it even though it is declared below. Both singletons are created on
     * first request. SdkBridge's get() resolves the SdkClient bound on the line before, so both
     * share one AWSDKImpl.
     */
    private val sdkModule = module {
        single<SdkClient> { AWSDKImpl(androidContext()) }
        single { SdkBridge(get()) }
    }
}
