package news

import app.base.LayoutResHolder
import com.android.launcher3.R

/** A list header row (layout cell_news_header) showing [title]. */
open class NewsHeaderModel(val title: String) : LayoutResHolder(R.layout.cell_news_header) {
    override fun equals(other: Any?): Boolean =
        other is NewsHeaderModel && other.javaClass == javaClass && other.title == title && other.layoutRes == layoutRes

    override fun hashCode(): Int = title.hashCode()

    override fun toString(): String = "${javaClass.simpleName}(title=$title)"
}
