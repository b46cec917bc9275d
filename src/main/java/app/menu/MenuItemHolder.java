package app.menu;

import app.alarm2.MenuHolder;
import bottomsheet.BottomSheetMenuItem;

/**
 * A bottom-sheet menu row holding the menu item it shows; a tap on the row (AlarmClickListener type 0) acts on it.
 */
public class MenuItemHolder implements MenuHolder {
    public BottomSheetMenuItem menuItem;
}
