/*
 * Lookup table from a SwipeDirection ordinal to a case number for switch statements: LEFT 1, RIGHT
 * 2, TOP 3, BOTTOM 4, VERTICAL 5, HORIZONTAL 6. Slots of any other constant stay 0. Each
 * assignment catches NoSuchFieldError, so if one of these constants is absent at run time only its
 * slot stays 0 and class initialization still completes.
 */
package drawer;

import swipe.SwipeDirection;

public abstract class EdgeSwitchMap {
    /**
     * Sized from values().length so every ordinal has a slot.
     */
    public static final int[] SwitchMap_swipe_SwipeDirection = new int[SwipeDirection.values().length];

    static {
        try {
            SwitchMap_swipe_SwipeDirection[SwipeDirection.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SwitchMap_swipe_SwipeDirection[SwipeDirection.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            SwitchMap_swipe_SwipeDirection[SwipeDirection.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            SwitchMap_swipe_SwipeDirection[SwipeDirection.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            SwitchMap_swipe_SwipeDirection[SwipeDirection.VERTICAL.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            SwitchMap_swipe_SwipeDirection[SwipeDirection.HORIZONTAL.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
    }
}
