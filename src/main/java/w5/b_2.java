package w5;

/**
 * The item-click callback a list's RecyclerItemClickListener is given (alarm.viewmodel.ViewModelEntry
 * pairs a view model with the kind of list it serves). Nothing in the build calls a member of it yet.
 */
public interface b_2 {
}
