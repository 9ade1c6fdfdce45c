package app.inbox;

import app.valvaTra.AppExtensionsKt;
import app.messages.detail.MessageDetailViewModel;
import app.support.OutlineSupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class InboxModule {
    /**
     * Built once, when InboxModule is first loaded.
     */
    public static final g.b.b.k.a inboxModule = AppExtensionsKt.createModule(false, false, InboxModuleConfig.INSTANCE, 3);

    public static final class InboxModuleConfig extends Lambda implements Function1<g.b.b.k.a, Unit> {
        public static final InboxModuleConfig INSTANCE = new InboxModuleConfig();

        public InboxModuleConfig() {
            super(1);
        }

        @Override  // kotlin.jvm.functions.Function1
        public Unit invoke(g.b.b.k.a module) {
            Intrinsics.checkNotNullParameter(module, "$receiver");
            MessagesViewModelDefinition messagesViewModelDefinition = MessagesViewModelDefinition.INSTANCE;
            // One Factory kind is shared by both view model beans. The repository below uses
            // Single instead.
            g.b.b.g.b factoryKind = g.b.b.g.b.Factory;
            g.b.b.g.a messagesViewModelBean = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(MessagesViewModel.class));
            // Each bean gets its definition and kind before it is declared to the module.
            messagesViewModelBean.c(messagesViewModelDefinition);
            messagesViewModelBean.d(factoryKind);
            OutlineSupport.declareDefinition(false, false, 1, module, messagesViewModelBean);
            // Marked as a view model only after it has been declared.
            AppExtensionsKt.markAsViewModel(messagesViewModelBean);
            MessagesRepositoryDefinition messagesRepositoryDefinition = MessagesRepositoryDefinition.INSTANCE;
            g.b.b.g.b singleKind = g.b.b.g.b.Single;
            g.b.b.g.a messagesRepositoryBean = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(MessagesRepository.class));
            messagesRepositoryBean.c(messagesRepositoryDefinition);
            messagesRepositoryBean.d(singleKind);
            // Unlike the view models, the repository is added straight to the module rather than
            // through declareDefinition, and it is not marked as a view model.
            module.a(messagesRepositoryBean, new g.b.b.g.c(false, false));
            MessageDetailViewModelDefinition messageDetailViewModelDefinition = MessageDetailViewModelDefinition.INSTANCE;
            g.b.b.g.a messageDetailViewModelBean = new g.b.b.g.a<>(null, null, Reflection.getOrCreateKotlinClass(MessageDetailViewModel.class));
            messageDetailViewModelBean.c(messageDetailViewModelDefinition);
            messageDetailViewModelBean.d(factoryKind);
            OutlineSupport.declareDefinition(false, false, 1, module, messageDetailViewModelBean);
            AppExtensionsKt.markAsViewModel(messageDetailViewModelBean);
            return Unit.INSTANCE;
        }
    }
}
