package theme.color

import app.actions.DataStores

/**
 * Kind 7 of app.actions.DispatchLambda (which stays out on the other kinds' classes): the lazy
 * colour of a [ThemeColor], the text colour (black or white) that reads on the theme colour.
 */
class DispatchLambda(val target: Any?, val tag: Int) : () -> Any? {
    override fun invoke(): Any? = DataStores.resolve((target as ThemeColor).color)
}
