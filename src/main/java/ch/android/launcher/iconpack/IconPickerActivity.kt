/*
 * Runs the icon picker for one pack. onCreate gets the pack from the shared registry and shows a
 * five-column grid over itemList. It then starts a background thread that reads the pack's
 * drawable names and posts them to the main thread as AdapterUpdateTask runnables, in pages of 60.
 * itemList starts with a single PlaceholderItem, which binds as an empty cell that cannot be
 * tapped; String items bind to the pack's drawable of that name. A tap sets the pack and the name
 * as the result and closes the activity.
 */
package ch.android.launcher.iconpack

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.launcher.helpers.LauncherUtils

/**
 * Picks one icon of the icon pack [EXTRA_ICON_PACK]: its icons (the drawable names of its
 * appfilter) are read off the main thread and shown page by page (AdapterUpdateTask); the one
 * tapped is the result ([EXTRA_ICON_PACK], [EXTRA_ICON_NAME]).
 */
class IconPickerActivity : AppCompatActivity() {

    /**
     * The adapter reads this list. The tasks that onCreate posts through the main-looper Handler
     * run on the main thread, so they reach the list on that same thread.
     */
    @JvmField
    var itemList: MutableList<Any> = arrayListOf(PlaceholderItem())

    @JvmField
    val adapter = IconAdapter()

    private lateinit var pack: PackIconPack

    fun getItems(): MutableList<Any> = itemList

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val packageName = intent.getStringExtra(EXTRA_ICON_PACK)
        // A missing or empty pack name closes the activity before any result is set, so the caller
        // gets the default cancelled result.
        if (packageName.isNullOrEmpty()) {
            finish()
            return
        }
        // getPack caches one PackIconPack per package, so this picker and the registry share the
        // same appfilter, which is parsed only once.
        pack = LauncherUtils.getIconPackInstance(this).getPack(packageName)
        title = pack.displayName
        setContentView(RecyclerView(this).also {
            it.layoutManager = GridLayoutManager(this, COLUMNS)
            it.adapter = adapter
        })
        val main = Handler(Looper.getMainLooper())
        Thread {
            // getIconNames is the first access to the lazy appFilter, so the XML parse runs on
            // this worker thread and not on the main thread.
            val names = pack.getIconNames()
            // The loop below posts nothing for an empty list, so an empty page is posted here on
            // its own.
            if (names.isEmpty()) main.post(AdapterUpdateTask(this, ArrayList<Any>(), 0))
            // chunked(60) splits, for example, 130 names into pages of 60, 60 and 10. The Handler
            // runs them in the order they were posted.
            for (page in names.chunked(PAGE_SIZE)) {
                main.post(AdapterUpdateTask(this, ArrayList<Any>(page), 1))
            }
        }.start()
    }

    private fun onIconPicked(name: String) {
        setResult(Activity.RESULT_OK, Intent()
            .putExtra(EXTRA_ICON_PACK, pack.packageName)
            .putExtra(EXTRA_ICON_NAME, name))
        finish()
    }

    inner class IconAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = itemList.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // 56 dp in pixels: at density 2.0 each cell is 112 px tall, and its width fills the
            // grid column.
            val size = (56 * parent.resources.displayMetrics.density).toInt()
            val view = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as ImageView
            val item = itemList[position]
            if (item is String) {
                // The drawable is loaded during bind on the main thread. A null result from
                // getIconByName leaves the cell blank but still clickable.
                view.setImageDrawable(pack.getIconByName(item))
                view.contentDescription = item
                view.setOnClickListener { onIconPicked(item) }
            } else {
                view.setImageDrawable(null)
                view.setOnClickListener(null)
            }
        }
    }

    companion object {
        /** Touched by AdapterUpdateTask to load the class. */
        @JvmField
        val CLASS_INIT = 0
        const val EXTRA_ICON_PACK = "icon_pack"
        const val EXTRA_ICON_NAME = "icon_name"
        private const val COLUMNS = 5
        private const val PAGE_SIZE = 60
    }
}
