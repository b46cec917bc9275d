package header

import news.NewsHeaderModel

/** The header the search screen puts above a list, e.g. "Recent Searches" or the hot-words title. */
class HeaderItem(title: String) : NewsHeaderModel(title)
