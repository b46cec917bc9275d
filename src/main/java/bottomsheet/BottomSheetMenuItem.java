package bottomsheet;

/**
 * One entry of a bottom-sheet menu: its action code (on the clock's add menu 1 adds an alarm, 2 a reminder) and the
 * block the tap is delivered to.
 */
public final class BottomSheetMenuItem {
    public final int action;
    public final DeliverBlock deliverBlock;

    public BottomSheetMenuItem(int action, DeliverBlock deliverBlock) {
        this.action = action;
        this.deliverBlock = deliverBlock;
    }
}
