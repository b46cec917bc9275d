/*
 * Shows a list of menu items in a bottom sheet dialog that opens fully expanded. The items and a
 * title arrive in the fragment's arguments. onCreateView inflates the layout, wraps each parcelled
 * item in an ItemModel bound to the row layout, and gives the list to a RecyclerView through
 * BindingAdapter. onCreateDialog builds the dialog with the same theme that getTheme reports.
 */
package bottomsheet

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BindingAdapter
import app.recycler.ItemModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.BottomSheetBinding

class BottomSheetItemsFragment : BottomSheetDialogFragment() {

    /**
     * This is set in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: BottomSheetBinding

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    /**
     * With no arguments or no item list, the list and the title stay empty, and only the inflated
     * layout is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog fragment adds the returned view to its
        // container itself.
        val binding = DataBindingUtil.inflate<BottomSheetBinding>(
            inflater,
            R.layout.bottom_sheet,
            container,
            false
        )

        this.dataBinding = binding
        val arguments = arguments
        if (arguments != null) {
            // The typed lookup only exists from API 33 on
            val items = if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelableArrayList("bottom_sheet_items", BottomSheetMenuItem::class.java)
            } else {
                arguments.getParcelableArrayList<BottomSheetMenuItem>("bottom_sheet_items")
            }

            if (items != null) {
                val arrayList = arrayListOf<ItemModel>()

                for (item in items) {
                    // Each item gets its own ItemModel with the row layout and is stored under the
                    // menuItem binding variable, so each row binds from its own item.
                    val itemModel = ItemModel(R.layout.item_bottom_sheet)
                    itemModel.putValue(BR.menuItem, item)
                    arrayList.add(itemModel)
                }

                val dataBinding = this.dataBinding

                val linearLayoutManager = LinearLayoutManager(activity)
                val recyclerView: RecyclerView = dataBinding.recyclerView
                recyclerView.layoutManager = linearLayoutManager
                recyclerView.adapter = BindingAdapter(arrayList)

                // The title is applied only when an item list exists. A missing title key gives
                // null, which leaves the text empty.
                val title: String? = arguments.getString("title")
                dataBinding.titleView.text = title
            }
        }

        return dataBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog: BottomSheetDialog = BottomSheetDialog(
            requireContext(),
            R.style.AppBottomSheetDialogTheme
        )

        // Clears any show listener, so nothing else runs when the dialog appears.
        bottomSheetDialog.setOnShowListener(null)
        // With skipCollapsed, a downward drag from expanded hides the sheet instead of stopping at
        // the peek height. Setting STATE_EXPANDED before the dialog shows makes it open at full
        // height.
        bottomSheetDialog.behavior.skipCollapsed = true
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return bottomSheetDialog
    }
}
