/*
 * Collects fake overrides into a list supplied by the caller, and on an override copies visibility
 * from the super member when the current member is an ExtensibleDescriptor.
 */
package descriptors.storage;

import impl.ExtensibleDescriptor;
import members.Sortable;
import app.notify.FcmUtils;

import java.util.ArrayList;
import java.util.List;

public final class OverrideCollector extends FcmUtils {

    public final List overrides;

    public OverrideCollector(ArrayList arrayList) {
        this.overrides = arrayList;
    }

    @Override
    public final void bindMember(Sortable fakeOverride) {
        di.module.Intrinsics.checkNotNullParameter(fakeOverride, "fakeOverride");
        K8.r_2.s(fakeOverride, null);
        // The field holds the list passed to the constructor, so the caller sees each addition;
        // nothing checks for duplicates.
        this.overrides.add(fakeOverride);
    }

    @Override
    public final void overrideMember(Sortable superMember, Sortable fromCurrent) {
        di.module.Intrinsics.checkNotNullParameter(fromCurrent, "fromCurrent");
        // Members that are not ExtensibleDescriptor are left unchanged, and superMember is not
        // null-checked here.
        if (fromCurrent instanceof ExtensibleDescriptor) {
            ((ExtensibleDescriptor) fromCurrent).updateVisibility(j8.t_2.a, superMember);
        }
    }
}
