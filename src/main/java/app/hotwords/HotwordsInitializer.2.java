/*
 * Builds, at most once per holder, the hot-word component's graph of providers and stores it in
 * holder.component. A HotwordsComponentBuilder supplies the context module and default modules.
 * Each provider is wrapped in DoubleCheck, so its value is created once and then shared. Providers
 * read back from the component feed later factories, which makes the order of assignments matter.
 */
package app.hotwords;

import android.content.Context;

import app.analytics.AnalyticsEventDaoImpl;
import app.di2.MiscProvider;
import app.factory.CompositeFactory;
import app.perf.AppSearchUtils;
import app.providers.HotwordsFactory;

import hotwords.builder.HotwordsComponentBuilder;
import hotwords.component.HotwordsComponent;
import hotwords.component.HotwordsComponentImpl;
import hotwords.context.ContextModule;
import hotwords.factory.PerfDependentFactory;
import hotwords.factory.PerfProviderFactory;
import hotwords.module.ModuleHolder;
import hotwords.service.ServiceFactory;

/** The rest of HotwordsInitializer: the hot-word SDK's dependency graph, over SDK classes the build lacks. */
final class HotwordsInitializer {
    static void buildComponent(Context context, AnalyticsEventDaoImpl holder) {
        // The SDK's dependency graph is built only once
        if ((HotwordsComponent) holder.component == null) {
            HotwordsComponentBuilder builder = new HotwordsComponentBuilder();
            // The assignment stores a new ContextModule in the builder and also returns it for
            // local use. Unlike the modules below, it is replaced on every build.
            ContextModule contextModule = (ContextModule) (builder.contextModule = new ContextModule(context));
            // Defaults are filled only for modules the builder does not already hold.
            if ((AppSearchUtils) builder.appSearchUtils == null) {
                builder.appSearchUtils = new AppSearchUtils();
            }

            if ((ModuleHolder) builder.moduleOne == null) {
                builder.moduleOne = new ModuleHolder(1);
            }

            if ((ModuleHolder) builder.moduleFive == null) {
                builder.moduleFive = new ModuleHolder(5);
            }

            // These are read back after the null checks, so each local holds whichever module the
            // builder ends with. moduleOne feeds HotwordsFactory, and moduleFive feeds both
            // ServiceFactory providers.
            AppSearchUtils appSearch = (AppSearchUtils) builder.appSearchUtils;
            ModuleHolder moduleHolder = (ModuleHolder) builder.moduleOne;
            ModuleHolder moduleFive = (ModuleHolder) builder.moduleFive;
            HotwordsComponentImpl component = new HotwordsComponentImpl();
            // Providers are wired in dependency order: context and base network pieces first, then
            // the composite client, then the API, hotwords and services built on it.
            component.contextProvider = dagger.internal.DoubleCheck.provider(new MiscProvider(contextModule, 6));
            component.networkConfigProvider = dagger.internal.DoubleCheck.provider(new PerfProviderFactory(appSearch, 1));
            javax.inject.Provider contextProvider = component.contextProvider;
            // This reads the field just set rather than building a new context provider, so
            // dependents share the memoized one. The later copies of component.contextProvider do
            // the same.
            component.contextNetworkConfigProvider = dagger.internal.DoubleCheck.provider(new PerfDependentFactory(appSearch, contextProvider, 0));
            component.networkOptionsProvider = dagger.internal.DoubleCheck.provider(new PerfProviderFactory(appSearch, 3));
            javax.inject.Provider optionsContextProvider = component.contextProvider;
            component.contextNetworkOptionsProvider = dagger.internal.DoubleCheck.provider(new PerfDependentFactory(appSearch, optionsContextProvider, 1));
            component.networkExtrasProvider = dagger.internal.DoubleCheck.provider(new PerfProviderFactory(appSearch, 2));
            // Kept only in a local: it is not exposed on the component and serves only the
            // composite client.
            javax.inject.Provider baseProvider = dagger.internal.DoubleCheck.provider(new PerfProviderFactory(appSearch, 0));
            javax.inject.Provider networkConfig = component.networkConfigProvider;
            javax.inject.Provider contextNetworkConfig = component.contextNetworkConfigProvider;
            javax.inject.Provider networkOptions = component.networkOptionsProvider;
            javax.inject.Provider contextNetworkOptions = component.contextNetworkOptionsProvider;
            javax.inject.Provider networkExtras = component.networkExtrasProvider;
            // The five stored network providers and the base one are passed in this order, which
            // must match CompositeFactory's parameters.
            javax.inject.Provider clientProvider = dagger.internal.DoubleCheck.provider(new CompositeFactory(appSearch, networkConfig, contextNetworkConfig, networkOptions, contextNetworkOptions, networkExtras, baseProvider, 1));
            javax.inject.Provider apiProvider = dagger.internal.DoubleCheck.provider(new PerfDependentFactory(appSearch, clientProvider, 2));
            javax.inject.Provider hotwordsContextProvider = component.contextProvider;
            // Both service providers share this one hotwords provider.
            javax.inject.Provider hotwordsProvider = component.hotwordsProvider = dagger.internal.DoubleCheck.provider(new HotwordsFactory(moduleHolder, hotwordsContextProvider, apiProvider, 1));
            component.serviceProvider = dagger.internal.DoubleCheck.provider(new ServiceFactory(moduleFive, hotwordsProvider, 0));
            javax.inject.Provider secondaryHotwordsProvider = component.hotwordsProvider;
            component.secondaryServiceProvider = dagger.internal.DoubleCheck.provider(new ServiceFactory(moduleFive, secondaryHotwordsProvider, 1));
            // This is assigned last, after every provider is wired. From then on the null check
            // above makes later calls do nothing.
            holder.component = component;
        }
    }
}
