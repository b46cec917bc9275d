/*
 * Holds the five consent-layer callbacks in static fields and runs each one on a coroutine
 * launched on a shared scope. The static initializer fills every slot with a RowMapper, so the
 * action classes can call a field without a null check. updateCallbacks replaces only the slots
 * given a non-null value. Each trigger method checks its arguments, wraps them in the matching
 * action object and launches that object. The action reads the field when it runs, so the callback
 * called is whichever one is stored at that moment.
 */
package app.consent2;

import app.coroutines.AdDispatcher;
import app.coroutines.DefaultDispatcher;

import di.module.CoroutineScopeFactory;
import di.module.RuntimeSupport;

import app.dispatch.CoroutineDispatchers;

import net.consentmanager.sdk.common.CmpError;
import net.consentmanager.sdk.common.callbacks.OnButtonClickedCallback;
import net.consentmanager.sdk.common.callbacks.OnCloseCallback;
import net.consentmanager.sdk.common.callbacks.OnErrorCallback;
import net.consentmanager.sdk.common.callbacks.OnNotOpenedCallback;
import net.consentmanager.sdk.common.callbacks.OnOpenCallback;
import net.consentmanager.sdk.consentlayer.model.valueObjects.CmpButtonEvent;

import app.lambdas.RowMapper;

import kotlin.coroutines.CoroutineContext;

public final class CallbackRegistry {
    public static OnButtonClickedCallback buttonClickedCallback;
    public static OnCloseCallback closeCallback;
    public static OnErrorCallback errorCallback;
    public static OnNotOpenedCallback notOpenedCallback;
    public static final AdDispatcher scope;
    public static OnOpenCallback openCallback;
    public static final CallbackRegistry INSTANCE = new CallbackRegistry();

    static {
        CoroutineContext defaultContext = CoroutineDispatchers.DEFAULT;
        // Every trigger method launches onto this scope, which is built over
        // DefaultDispatcher.dispatcher.
        scope = CoroutineScopeFactory.create(DefaultDispatcher.dispatcher);
        // Each slot gets a RowMapper with its own int argument, so no field is null before
        // updateCallbacks is called.
        closeCallback = new RowMapper(19);
        openCallback = new RowMapper(20);
        notOpenedCallback = new RowMapper(21);
        errorCallback = new RowMapper(22);
        buttonClickedCallback = new RowMapper(23);
    }

    public final void triggerButtonClickedCallback(CmpButtonEvent cmpButtonEvent) {
        RuntimeSupport.checkParameterNotNull(cmpButtonEvent, "event");
        // The event travels inside the action object, not in the registry, so two quick clicks
        // deliver two separate events.
        RuntimeSupport.launch(scope, null, null, new ButtonClickedAction(cmpButtonEvent, null), 3);
    }

    public final void triggerCloseCallback() {
        // The argument 2 is the arity handed to SuspendLambda. The close action carries no data.
        RuntimeSupport.launch(scope, null, null, new CloseCallbackAction(2, null), 3);
    }

    public final void triggerErrorCallback(CmpError cmpError, String str) {
        RuntimeSupport.checkParameterNotNull(cmpError, "type");
        RuntimeSupport.checkParameterNotNull(str, "message");
        // Type and message are both checked non-null before launch, so the action can pass them on
        // without checking them again.
        RuntimeSupport.launch(scope, null, null, new ErrorCallbackAction(cmpError, str, null), 3);
    }

    public final void triggerNotOpenActionCallback() {
        RuntimeSupport.launch(scope, null, null, new NotOpenedCallbackAction(2, null), 3);
    }

    public final void triggerOpenCallback() {
        RuntimeSupport.launch(scope, null, null, new OpenCallbackAction(2, null), 3);
    }

    /**
     * A null argument keeps the current callback, and there is no way to reset a slot to its
     * default. For example, updateCallbacks(null, c, null, null, null) changes only closeCallback.
     */
    public final void updateCallbacks(OnOpenCallback onOpenCallback, OnCloseCallback onCloseCallback, OnNotOpenedCallback onNotOpenedCallback, OnErrorCallback onErrorCallback, OnButtonClickedCallback onButtonClickedCallback) {
        if (onOpenCallback != null) {
            openCallback = onOpenCallback;
        }
        if (onCloseCallback != null) {
            closeCallback = onCloseCallback;
        }
        if (onNotOpenedCallback != null) {
            notOpenedCallback = onNotOpenedCallback;
        }
        if (onErrorCallback != null) {
            errorCallback = onErrorCallback;
        }
        if (onButtonClickedCallback != null) {
            buttonClickedCallback = onButtonClickedCallback;
        }
    }
}
