package textaction

/** A text the search screen was opened with (extras search_term / search_term_url): the term and its page. */
data class TextActionModel(val term: String, val url: String)
