/*
 * Bottom sheet callback that only keeps a reference to the ClockMainView it was created for.
 */
package app.fenlerix.main;

import bottomsheet.BottomSheetCallback;

public final class FragmentRefHolder implements BottomSheetCallback {
    public final ClockMainView fragment;

    public FragmentRefHolder(ClockMainView fragmentRef) {
        this.fragment = fragmentRef;
    }
}
