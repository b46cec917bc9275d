/*
 * Binds one font family row of the picker list: the title drawn in the family's default font, a
 * spinner listing the family's fonts, a radio button and a delete button. Selection lives in the
 * holder's selected flag and in the adapter's currentHolder. onSelectionChanged updates both and
 * unchecks the previously current row when another row becomes selected. Clicking the row, or
 * picking another spinner entry while the row is selected, passes the chosen font to
 * FontSelectionActivity.applyFont. Deleting removes the family from both adapter lists before
 * deleting the font file.
 */
package app.fontpicker

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import ch.android.launcher.font.FontCache.TTFFont
import ch.android.launcher.font.settingsui.FontSelectionActivity
import com.android.launcher3.R
import util.canDelete
import util.setEnabledState
import util.setVisible

class FontFamilyViewHolder(
  private val fontListAdapter: FontListAdapter,
  parent: ViewGroup
) : BaseFontHolder(
  fontListAdapter,
  parent,
  R.layout.font_list_item_font_family
), View.OnClickListener, AdapterView.OnItemSelectedListener {

  private var selected = false

  val radioButton: RadioButton = itemView.requireViewById(R.id.radio_button)
  val titleView: TextView = itemView.requireViewById(android.R.id.title)
  val spinner: Spinner = itemView.requireViewById(R.id.spinner)
  val deleteButton: ImageView = itemView.requireViewById(R.id.button_delete)
  /**
   * Built once per holder and attached to the spinner, then cleared and refilled by every bind. It
   * must stay declared after spinner, since Kotlin runs property initializers in declaration
   * order.
   */
  private val spinnerAdapter: DropDownAdapter = run {
    val context = fontListAdapter.context
    val adapter = DropDownAdapter(context, android.R.layout.simple_spinner_item)
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    spinner.adapter = adapter
    adapter
  }
  /**
   * Last spinner position this holder knows about; onItemSelected ignores callbacks for this
   * position, including the one the spinner reports for the position set in bind.
   */
  private var selectedIndex = 0
  /**
   * Blocks repeated delete taps on the same row until the next bind resets it.
   */
  private var deleting = false

  override fun bind(item: ListItem) {
    val fontFamily =
      item as? FontFamilyItem ?: throw IllegalArgumentException("item is not a font family")

    deleting = false
    itemView.setOnClickListener(this)
    deleteButton.setOnClickListener(this)
    // Enabled only when the default font is a TTFFont, matching the delete branch of onClick,
    // which returns without acting for any other font.
    deleteButton.setVisible(fontListAdapter.activity.canDelete())
    val defaultFont = fontFamily.defaultFont
    deleteButton.setEnabledState(defaultFont.font is TTFFont)

    val spinner = spinner
    // Prevent callback while adding items to spinner.
    spinner.onItemSelectedListener = null

    val fontName = fontFamily.name
    val titleView = titleView
    titleView.text = fontName
    // Reset first so a recycled row does not keep the previous family's typeface.
    titleView.typeface = Typeface.DEFAULT
    val textHolder = titleView.getTag(R.id.font_holder) as? FontTextViewHolder
      ?: FontTextViewHolder(titleView)
    textHolder.bindFont(defaultFont)

    val spinnerAdapter = spinnerAdapter
    spinnerAdapter.clear()
    val fonts = fontFamily.fonts
    spinnerAdapter.addAll(fonts)

    // Start unselected; the loop below selects the row only if one of its fonts is the applied
    // entry.
    onSelectionChanged(false)
    var spinnerIndex = -1
    var selectedItemIndex: Int? = null

    // The currently applied font wins over the family's default font.
    fonts.forEachIndexed { index, item ->
      if (item.font == (fontListAdapter.activity.state.selectedEntry())) {
        selectedItemIndex = index
        onSelectionChanged(true)
      }
      if (item.font == defaultFont.font) {
        spinnerIndex = index
      }
    }
    // Example: fonts Regular, Bold and Italic, with Regular as default and Bold applied, give
    // spinnerIndex 0 and selectedItemIndex 1, so the spinner shows Bold.
    if (selectedItemIndex != null) {
      spinnerIndex = selectedItemIndex!!
    }
    // Recorded before the listener is reattached, so the callback for this position is ignored and
    // does not apply the font again.
    selectedIndex = spinnerIndex
    spinner.setSelection(spinnerIndex)

    spinner.setEnabledState(selected && spinnerAdapter.count > 1)

    spinner.onItemSelectedListener = this
  }

  override fun onSelectionChanged(selected: Boolean) {
    this.selected = selected
    radioButton.isChecked = selected
    // The spinner can be used only on the selected row, and only when there is more than one font
    // to choose from.
    spinner.setEnabledState(this.selected && spinnerAdapter.count > 1)
    if (selected && fontListAdapter.currentHolder != this) {
      fontListAdapter.currentHolder?.onSelectionChanged(false)
      fontListAdapter.currentHolder = this
    }
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.font_container -> {
        if (selected) {
          return
        }
        // Applies the font currently shown in the spinner, which may differ from the family's
        // default.
        val font = spinner.selectedItem as FontItem
        FontSelectionActivity.applyFont(fontListAdapter.activity, font.font)
        onSelectionChanged(true)
      }
      R.id.button_delete -> {
        if (deleting) return

        val position = bindingAdapterPosition
        val item = fontListAdapter.visibleItems[position]
        val fontFamily = item as? FontFamilyItem ?: return
        // Only families whose default font is a TTFFont can be deleted; anything else returns
        // quietly.
        val font = fontFamily.defaultFont.font as? TTFFont ?: return

        deleting = true
        // Deleting the applied family also clears the selected entry in the activity state.
        if (selected) {
          fontListAdapter.activity.state.setSelectedEntry(null)
        }
        // Both lists change before notifyItemRemoved so the adapter already reports the new size;
        // the file is deleted last.
        fontListAdapter.items.remove(item)
        fontListAdapter.visibleItems.removeAt(position)
        fontListAdapter.notifyItemRemoved(position)

        font.file.delete()
      }
    }
  }

  override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    if (selectedIndex == position) {
      return
    }
    selectedIndex = position
    // An unselected row only records the choice; a later click on the row applies it through
    // spinner.selectedItem.
    if (selected) {
      val font = spinnerAdapter.getItem(position)!!
      FontSelectionActivity.applyFont(fontListAdapter.activity, font.font)
    }
  }

  override fun onNothingSelected(parent: AdapterView<*>?) {
  }
}
