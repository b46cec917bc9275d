package bottomsheet;

/**
 * Where a bottom-sheet menu item delivers its tap (on the clock page, app.fenlerix.main.FragmentRefHolder).
 */
public interface DeliverBlock {
}
