/*
 * Pending flag paired with its owning DelayedCallback, whose cancel() clears it.
 */
package app.delayed;

public final class DelayedState {

    public final DelayedCallback owner;

    public boolean pending = false;

    public DelayedState(DelayedCallback owner) {
        this.owner = owner;
    }

}
