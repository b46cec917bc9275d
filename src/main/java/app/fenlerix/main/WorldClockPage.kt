package app.fenlerix.main

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdConfig
import app.ads.AdUtils
import app.clock.DigitalClockItem
import app.clock.FenleRixViewModel
import app.recycler.ItemModel
import app.recycler.ListDiffCallback
import ch.android.launcher.R
import com.welrovan.android.fenlerix.presentation.clock.viewModel.RowSavedTimeZone
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

/**
 * Shows the Clock tab's page (clockly_clock_tab_layout) from its [FenleRixViewModel] while the page
 * has no data binding: the list of timezoneItems (the header with the local time in the saved clock
 * style, the saved cities; the ad row, whose banner goes through AdUtils), the empty-list title, and the times, which move
 * on every few seconds. A long press selects a city; while any is selected, a tap selects or
 * deselects one.
 */
class WorldClockPage(private val viewModel: FenleRixViewModel, private val page: View) {
    private val list: RecyclerView = page.findViewById<RecyclerView>(R.id.clockTabList)!!
    private val title: TextView = page.findViewById<TextView>(R.id.clockTabTitle)!!
    private val adapter = RowAdapter()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
            handler.postDelayed(this, TICK_MILLIS)
        }
    }
    private val repaint = MainThreadRepaint { show() }

    init {
        list.layoutManager = LinearLayoutManager(page.context)
        list.adapter = adapter
        viewModel.timezoneItems.addOnPropertyChangedCallback(repaint)
        viewModel.hasMultipleItems.addOnPropertyChangedCallback(repaint)
        viewModel.headerItem.label.addOnPropertyChangedCallback(repaint)
        show()
        handler.postDelayed(tick, TICK_MILLIS)
    }

    fun show() {
        // As the list binding's diff (ListDiffCallback) does, a row with nothing new stays as shown, with its weather.
        val shown = adapter.items
        adapter.items = (viewModel.timezoneItems.get() ?: emptyList()).map { item ->
            val next = ListDiffCallback.findItem(item)
            shown.firstOrNull { val old = ListDiffCallback.findItem(it); next != null && old != null && old.isSameItem(next) && old.isContentSame(next) } ?: item
        }
        adapter.notifyDataSetChanged()
        title.visibility = if (viewModel.hasMultipleItems.get()) View.GONE else View.VISIBLE
    }

    fun pauseTick() = handler.removeCallbacks(tick)

    fun resumeTick() {
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, TICK_MILLIS)
    }

    fun detach() {
        handler.removeCallbacks(tick)
        viewModel.timezoneItems.removeOnPropertyChangedCallback(repaint)
        viewModel.hasMultipleItems.removeOnPropertyChangedCallback(repaint)
        viewModel.headerItem.label.removeOnPropertyChangedCallback(repaint)
    }

    /** The clock's 12 / 24-hour setting ("fenlerix_time_format"), else the device's. */
    private fun is24Hour(): Boolean = when (viewModel.prefs.sharedPreferences.getString("fenlerix_time_format", "")) {
        "24Hr" -> true
        "12Hr" -> false
        else -> android.text.format.DateFormat.is24HourFormat(page.context)
    }

    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<ItemModel> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun getItemViewType(position: Int): Int = items[position].viewType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = if (viewType == HEADER_ROW || viewType == CITY_ROW) {
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            } else {
                // The ad row (view_infeed_ad_new): a container the banner is put in; hidden until it loads.
                FrameLayout(parent.context).apply {
                    id = R.id.clockTabAdContainer
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    visibility = View.GONE
                }
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val value = items[position].getValue(15)) {
                is DigitalClockItem -> bindHeader(holder.itemView, value)
                is RowSavedTimeZone -> bindCity(holder.itemView, value)
                null -> bindAd(holder.itemView as FrameLayout, items[position])
            }
        }
    }

    /**
     * The ad row's banner, as the row's binding loads it (AdCardBinding: 12 config, 13 prefetched, 6 shown,
     * 2 theme-independent background, 10 dark): only when the row gets another config, not on every tick.
     */
    private fun bindAd(container: FrameLayout, item: ItemModel) {
        val config = item.getValue(12) as? AdConfig ?: return
        if (container.tag === config) return
        container.tag = config
        AdUtils.loadAdIntoContainer(container, config, item.getValue(13) == true, item.getValue(6) == true,
            item.getValue(2) == true, item.getValue(10) == true)
    }

    private fun bindHeader(view: View, header: DigitalClockItem) {
        val analog = header.label.get() == "analog"
        view.findViewById<View>(R.id.worldClockHeaderAnalog)!!.visibility = if (analog) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.worldClockHeaderDigital)!!.visibility = if (analog) View.GONE else View.VISIBLE
        val now = Date()
        val time = SimpleDateFormat(if (is24Hour()) "HH:mm" else "h:mm a", Locale.ENGLISH)
        view.findViewById<TextView>(R.id.worldClockHeaderTime)!!.text = time.format(now)
        view.findViewById<TextView>(R.id.worldClockHeaderDate)!!.text =
            SimpleDateFormat("EEE, MMM d", Locale.ENGLISH).format(now)
        view.setOnClickListener { header.owner.invoke() }
    }

    private fun bindCity(view: View, row: RowSavedTimeZone) {
        val context = view.context
        val info = row.timezoneInfo
        view.findViewById<TextView>(R.id.savedTimezoneCity)!!.text =
            if (info.country.isNullOrEmpty()) info.city else context.getString(R.string.world_clock_place, info.city, info.country)
        view.findViewById<TextView>(R.id.savedTimezoneTime)!!.text = row.localTime(is24Hour())
        view.findViewById<TextView>(R.id.savedTimezoneOffset)!!.text =
            context.getString(R.string.world_clock_offset_line, info.offsetName ?: "", offsetText(view, info.timezone))
        view.findViewById<TextView>(R.id.savedTimezoneDate)!!.text = row.dateText.get()
        view.findViewById<ImageView>(R.id.savedTimezoneDayNight)!!.setImageResource(
            if (row.dayNightState.get() == 1) R.drawable.ic_world_clock_weather_clear else R.drawable.ic_world_clock_weather_night
        )
        val icon = view.findViewById<ImageView>(R.id.savedTimezoneWeatherIcon)!!
        icon.visibility = if (row.icon.get() != 0) View.VISIBLE else View.GONE
        if (row.icon.get() != 0) {
            icon.setImageResource(row.icon.get())
        }
        view.findViewById<TextView>(R.id.savedTimezoneTemp)!!.text = row.temp.get() ?: ""
        view.findViewById<ProgressBar>(R.id.savedTimezoneProgress)!!.visibility =
            if (row.isFetching.get()) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.savedTimezoneLayout)!!.setBackgroundColor(
            if (row.isSelected.get()) ContextCompat.getColor(context, R.color.clock_accent) else 0
        )
        val layout = view.findViewById<View>(R.id.savedTimezoneLayout)!!
        layout.setOnClickListener {
            if (viewModel.selectedTimezones.isNotEmpty()) {
                viewModel.toggleSelection(row)
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        }
        layout.setOnLongClickListener {
            viewModel.toggleSelection(row)
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
            true
        }
    }

    /** How far the city's time is from the time here now: "5 h 30 min ahead", "Same time as here". */
    private fun offsetText(view: View, zoneId: String?): String {
        val context = view.context
        val now = System.currentTimeMillis()
        val minutes = (TimeZone.getTimeZone(zoneId).getOffset(now) - TimeZone.getDefault().getOffset(now)) / 60000
        if (minutes == 0) {
            return context.getString(R.string.world_clock_same_time)
        }
        val hours = abs(minutes) / 60
        val rest = abs(minutes) % 60
        val span = when {
            hours == 0 -> context.getString(R.string.world_clock_minutes, rest)
            rest == 0 -> context.getString(R.string.world_clock_hours, hours)
            else -> context.getString(R.string.world_clock_hours_minutes, hours, rest)
        }
        return context.getString(if (minutes > 0) R.string.world_clock_ahead else R.string.world_clock_behind, span)
    }

    companion object {
        /** row_clock_tab_header and row_saved_timezone, the view types FenleRixViewModel gives its rows. */
        const val HEADER_ROW = 2131624347
        const val CITY_ROW = 2131624351
        private const val TICK_MILLIS = 10_000L
    }
}
