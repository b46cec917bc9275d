/*
 * Value object naming one ad request by unit id, ad source and event source; equals and hashCode
 * compare all three, and toString prints them under the label AdModel. Only adUnitId may be null.
 */
package app.ads;

import app.text.StringUtils;

public final class AdRequestInfo {

    public final String adUnitId;
    public final String adSource;
    public final String eventSource;

    /**
     * Only adSource and eventSource are passed to W6.e_2.a0. hashCode treats a null adUnitId
     * as 0.
     */
    public AdRequestInfo(String adUnitId, String adSource, String eventSource) {
        di.module.Intrinsics.checkNotNullParameter(adSource, "adSource");
        di.module.Intrinsics.checkNotNullParameter(eventSource, "eventSource");
        this.adUnitId = adUnitId;
        this.adSource = adSource;
        this.eventSource = eventSource;
    }

    /**
     * Field by field; two infos with null adUnitId and equal sources are equal.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AdRequestInfo)) {
            return false;
        }
        AdRequestInfo adRequestInfo = (AdRequestInfo) object;
        if (!di.module.Intrinsics.areEqual(this.adUnitId, adRequestInfo.adUnitId)) {
            return false;
        }
        if (!di.module.Intrinsics.areEqual(this.adSource, adRequestInfo.adSource)) {
            return false;
        }
        if (!di.module.Intrinsics.areEqual(this.eventSource, adRequestInfo.eventSource)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // adUnitId's hash, 0 when null, is scaled by 31 and mixed with adSource before
        // eventSource's hash is added, so the order of the fields matters to the result.
        int hashCode = (this.adUnitId == null ? 0 : this.adUnitId.hashCode()) * 31;
        int hashCode3 = this.eventSource.hashCode();
        int d = androidx.datastore.preferences.protobuf.a_2.d(this.adSource, hashCode, 31);
        return hashCode3 + d;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AdModel(adUnitId=");
        sb.append(this.adUnitId);
        sb.append(", adSource=");
        sb.append(this.adSource);
        sb.append(", eventSource=");
        return StringUtils.appendPairTo(sb, this.eventSource, ")");
    }
}
