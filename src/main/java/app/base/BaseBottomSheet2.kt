/*
 * Bottom sheet base that keeps the binding from createBinding only while the view exists:
 * onCreateView stores it and returns its root, and onDestroyView clears it.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheet2<T:ViewBinding> : BottomSheetDialogFragment() {

    var binding: ViewBinding? = null

    abstract fun createBinding(): ViewBinding

    /**
     * Final, so subclasses build their layout only through createBinding and cannot skip storing
     * binding.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createBinding().also { binding = it }.root
    }

    final override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
