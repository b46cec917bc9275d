package app.alarm2;

/**
 * A row of the clock's bottom-sheet menu, the target that AlarmClickListener's type 0 is given (an
 * app.menu.MenuItemHolder, which carries the row's menu item).
 */
public interface MenuHolder {
}
