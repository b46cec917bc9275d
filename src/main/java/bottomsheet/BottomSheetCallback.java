package bottomsheet;

/**
 * The name FragmentRefHolder gives the bottom-sheet menu's DeliverBlock.
 */
public interface BottomSheetCallback extends DeliverBlock {
}
