/*
 * Coroutine frame for a suspended reverseGeocode call on GeocodeOwner. On resume it stores the
 * result, sets the top bit of state to mark the resumption, and calls reverseGeocode again with a
 * null pair and itself, so that method continues from its saved state.
 */
package app.weather2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.Pair;

public final class GeocodeSuspendImpl extends ContinuationImpl {
    public r9.d continuation;
    public Pair pair;
    public final GeocodeOwner owner;
    public int state;
    public java.lang.Object result;
    
    public GeocodeSuspendImpl(GeocodeOwner geocodeOwner, Continuation continuation) {
        super(continuation);
        this.owner = geocodeOwner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.reverseGeocode((Pair) null, this);
    }
}
