/*
 * Function reference whose invoke ignores the name and signature it was built with. It launches
 * toggleClockStyle in the view model's scope on its main dispatcher, so the bound receiver must be
 * a FenleRixViewModel.
 */
package app.clock

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

class ToggleClockStyleReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        val viewModel = receiver as FenleRixViewModel
        viewModel.viewModelScope.launch(viewModel.dispatchers.main) {
            viewModel.toggleClockStyle()
        }
    }
}
