/*
 * Declares the Koin module for the inbox screens: a factory for MessagesViewModel, a single
 * MessagesRepository and a factory for MessageDetailViewModel. InboxModuleConfig runs as the
 * module's body. For each of the three, it builds a BeanDefinition from the class and one of the
 * definition lambdas in this package, then declares it on the module. Because the repository is a
 * single while both view models are factories, every view model created from this module is handed
 * the same repository instance.
 */
package app.inbox;

import app.valvaTra.AppExtensionsKt;
import app.messages.detail.MessageDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class InboxModule {
    public static final Module inboxModule = AppExtensionsKt.createModule(false, false, InboxModuleConfig.INSTANCE);

    public static final class InboxModuleConfig extends Lambda<Unit> implements Function1<Module, Unit> {
        public static final InboxModuleConfig INSTANCE = new InboxModuleConfig();

        public InboxModuleConfig() {
            super(1);
        }

        @Override  // kotlin.jvm.functions.Function1
        public Unit invoke(Module module) {
            Intrinsics.checkNotNullParameter(module, "$receiver");
            MessagesViewModelDefinition messagesViewModelDefinition = MessagesViewModelDefinition.INSTANCE;
            // Factory kind means a new MessagesViewModel is built for each request; the same kind
            // is reused for MessageDetailViewModel below.
            Kind factoryKind = Kind.Factory;
            BeanDefinition messagesViewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MessagesViewModel.class));
            messagesViewModelBean.setDefinition(messagesViewModelDefinition);
            messagesViewModelBean.setKind(factoryKind);
            module.declareDefinition(messagesViewModelBean, new Options(false, false));
            // Flags this definition as a view model; the repository definition below gets no such
            // flag.
            AppExtensionsKt.setIsViewModel(messagesViewModelBean);
            MessagesRepositoryDefinition messagesRepositoryDefinition = MessagesRepositoryDefinition.INSTANCE;
            // Single kind gives one shared MessagesRepository for the whole container.
            Kind singleKind = Kind.Single;
            BeanDefinition messagesRepositoryBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MessagesRepository.class));
            messagesRepositoryBean.setDefinition(messagesRepositoryDefinition);
            messagesRepositoryBean.setKind(singleKind);
            // Unlike the view models, the repository was added straight to the module rather than
            // through the shared outline helper, and it is not marked as a view model.
            module.declareDefinition(messagesRepositoryBean, new Options(false, false));
            MessageDetailViewModelDefinition messageDetailViewModelDefinition = MessageDetailViewModelDefinition.INSTANCE;
            BeanDefinition messageDetailViewModelBean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MessageDetailViewModel.class));
            messageDetailViewModelBean.setDefinition(messageDetailViewModelDefinition);
            messageDetailViewModelBean.setKind(factoryKind);
            module.declareDefinition(messageDetailViewModelBean, new Options(false, false));
            AppExtensionsKt.setIsViewModel(messageDetailViewModelBean);
            return Unit.INSTANCE;
        }
    }
}
