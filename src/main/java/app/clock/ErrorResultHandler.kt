/*
 * Error callback that ignores the throwable, calls fetchWeather with the three captured arguments,
 * then sets the view model's adController to null.
 */
package app.clock

private class ErrorResultHandler(
    private val viewModel: FenleRixViewModel,
    private val navigateToLocWeather: Boolean,
    private val lati: Double,
    private val forceRefresh: Boolean,
) : (Throwable?) -> Unit {
    override fun invoke(exception: Throwable?) {
        viewModel.fetchWeather(navigateToLocWeather, lati, forceRefresh)
        viewModel.adController = null
    }
}
