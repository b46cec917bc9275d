package builders;

import app.di3.ApplicationHolder;
import app.di3.ContextHolder;

import components.DataComponent;

import dagger.internal.Preconditions;

import java.lang.reflect.Method;

/**
 * Builder of the root DataComponent, which needs both modules. The class also carries the four
 * java.lang.Class methods for sealed classes and records (null where the runtime lacks them) that
 * util.android.ComponentLocator.getReflectionHelper looks up once.
 */
public final class ComponentHelper {
    public final Method isSealed;
    public final Method getPermittedSubclasses;
    public final Method isRecord;
    public final Method getRecordComponents;
    public ContextHolder contextHolder;
    public ApplicationHolder applicationHolder;

    public ComponentHelper() {
        this(null, null, null, null);
    }

    public ComponentHelper(Method isSealed, Method getPermittedSubclasses, Method isRecord, Method getRecordComponents) {
        this.isSealed = isSealed;
        this.getPermittedSubclasses = getPermittedSubclasses;
        this.isRecord = isRecord;
        this.getRecordComponents = getRecordComponents;
    }

    public ComponentHelper setContextHolder(ContextHolder contextHolder) {
        this.contextHolder = Preconditions.checkNotNull(contextHolder);
        return this;
    }

    public ComponentHelper setApplicationHolder(ApplicationHolder applicationHolder) {
        this.applicationHolder = Preconditions.checkNotNull(applicationHolder);
        return this;
    }

    public DataComponent build() {
        Preconditions.checkBuilderRequirement(this.contextHolder, ContextHolder.class);
        Preconditions.checkBuilderRequirement(this.applicationHolder, ApplicationHolder.class);
        return new DataComponent(this.contextHolder, this.applicationHolder);
    }
}
