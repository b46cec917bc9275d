/*
 * Immutable value for one row of the AnalyticsEventEntity table, holding an id and a pixel string
 * that may be null. Equality and hashing cover both fields.
 */
package analytics.db;

import di.module.Intrinsics;

public final class AnalyticsEventEntity {
    public final long id;
    public final String pixel;

    public AnalyticsEventEntity(String pixel, long id) {
        this.id = id;
        this.pixel = pixel;
    }

    public final long getId() {
        return this.id;
    }

    /**
     * Turns a null pixel into "" so the insert and update adapters can call bindString without a
     * null. equals, hashCode and toString still use the raw field, so entities with null and ""
     * pixels compare unequal.
     */
    public final String getPixel() {
        String pixel = this.pixel;
        return pixel == null ? "" : pixel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsEventEntity)) {
            return false;
        }
        AnalyticsEventEntity analyticsEventEntity = (AnalyticsEventEntity) obj;
        if (this.id != analyticsEventEntity.id || !Intrinsics.areEqual(this.pixel, analyticsEventEntity.pixel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination, for example id 2 with a null pixel gives 2 * 31 + 0
        // = 62.
        int hashCode = Long.hashCode(this.id) * 31;
        String pixel = this.pixel;
        return hashCode + (pixel == null ? 0 : pixel.hashCode());
    }

    @Override
    public final String toString() {
        return "AnalyticsEventEntity(id=" + this.id + ", pixel=" + this.pixel + ")";
    }
}
