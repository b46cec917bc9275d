package news

import androidx.recyclerview.widget.RecyclerView
import com.android.launcher3.databinding.CellNewsHeaderBinding

/** The holder of a header row (cell_news_header); SearchCommonAdapter binds its title and colour. */
class ClickAction(
    val binding: CellNewsHeaderBinding,
    val isDarkTheme: Boolean,
    val isCustomChrome: Boolean,
) : RecyclerView.ViewHolder(binding.root)
