/*
 * Holds a scope built on the background dispatcher and a lazily created state from
 * AlarmModel.INSTANCE, which the sync tasks read as an ErrorReporter.
 */
package app.sync;

import app.dispatch.AdDispatcher;
import kotlin.Lazy;
import app.scope.CoroutineDispatchers;

import di.module.RuntimeFactory;

public final class SyncRepository implements SyncBlock {
    public final AdDispatcher scope = RuntimeFactory.createScope(CoroutineDispatchers.BACKGROUND);
    public final Lazy stateFlow = RuntimeFactory.lazy(AlarmModel.INSTANCE);
}
