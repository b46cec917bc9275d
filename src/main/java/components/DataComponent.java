package components;

import android.app.Application;
import android.content.Context;

import app.di3.ApplicationHolder;
import app.di3.ContextHolder;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Root of the clock/alarm graph, built by builders.ComponentHelper from its two modules. It binds
 * the context and the application that the app/di3 providers are built over.
 */
public final class DataComponent implements ComponentProvider {
    public final Provider<Context> contextProvider;
    public final Provider<Application> applicationProvider;

    public DataComponent(ContextHolder contextHolder, ApplicationHolder applicationHolder) {
        this.contextProvider = InstanceFactory.create(contextHolder.context);
        this.applicationProvider = InstanceFactory.create(applicationHolder.application);
    }
}
