/*
 * Shows a bottom sheet with three option rows and gives each row its own ActionSheetClickListener,
 * which receives this dialog and a fixed index. The listener passed to the constructor is kept as
 * a public property.
 */
package wallpaper.details

import android.os.Bundle
import android.view.View
import app.layouts.ActionSheetBinding
import com.welrovan.android.base.BaseBottomSheetDialogFragment
import wallpaper.details.ActionSheetListener

class ActionSheetDialog(val listener : ActionSheetListener): BaseBottomSheetDialogFragment<ActionSheetBinding>(){

    override fun createBinding(): ActionSheetBinding {
        return ActionSheetBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The indices do not follow view order: optionTwo gets 0 and optionOne gets 1, so anything
        // reading the index sees them that way round.
        binding.optionTwo.setOnClickListener(ActionSheetClickListener(this, 0))
        binding.optionOne.setOnClickListener(ActionSheetClickListener(this, 1))
        binding.optionThree.setOnClickListener(ActionSheetClickListener(this, 2))
    }
}
