package textaction

/** The text-action row's actions: open the page, edit it in the search field, share it, copy it. */
interface TextActionListener {
    fun onUrlClick(textAction: TextActionModel)
    fun onEditClick(textAction: TextActionModel)
    fun onShareClick(textAction: TextActionModel)
    fun onCopyClick(textAction: TextActionModel)
}
