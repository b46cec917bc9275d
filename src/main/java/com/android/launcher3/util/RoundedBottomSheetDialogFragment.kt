package com.android.launcher3.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.android.launcher3.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose content is the data-binding layout [getSheetLayout]. The binding is handed
 * to [onFinishInflate] before the view is returned, and it follows the sheet's view lifecycle.
 */
abstract class RoundedBottomSheetDialogFragment<B : ViewDataBinding> : BottomSheetDialogFragment() {

    @LayoutRes
    abstract fun getSheetLayout(): Int

    /** Receives the sheet's binding right after inflation. */
    open fun onFinishInflate(viewDataBinding: ViewDataBinding) {}

    override fun getTheme(): Int = R.style.HelpRoundedBottomSheetTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: B = DataBindingUtil.inflate(inflater, getSheetLayout(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        onFinishInflate(binding)
        return binding.root
    }
}
