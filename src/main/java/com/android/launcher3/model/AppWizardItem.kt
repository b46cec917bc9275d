/*
 * Pairs one launcher item with its optional view, origin flags and observable selection state.
 */
package com.android.launcher3.model

import android.view.View
import androidx.databinding.ObservableBoolean
import com.android.launcher3.ItemInfo

/**
 * Selection starts false; as an ObservableBoolean, changes notify bound observers.
 */
data class AppWizardItem(
    var itemView: View? = null,
    val itemInfo: ItemInfo,
    val isWorkSpaceItem: Boolean = false,
    val isPopularApp: Boolean = false,
    var selected : ObservableBoolean = ObservableBoolean(false)
)
