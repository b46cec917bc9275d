package databinding

import alarm.viewmodel.RingtonePreviewViewModel
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.recycler.RecyclerListBinder
import ch.android.launcher.R

/**
 * Binds activity_select_ringtone to a [RingtonePreviewViewModel], as app.alarm.binding.ActivitySelectRingtoneBinding
 * does: the leading icon hands the selected ringtone to playStateLiveData (the screen then returns it), the trailing
 * icon toggles the preview, and the list shows the view model's ringtoneList rows through app.recycler.RecyclerListBinder
 * (again each time the field is set, e.g. when a tapped row becomes the selected one).
 */
class ActivitySelectRingtoneBinding(bindingComponent: DataBindingComponent?, root: View) :
    ViewDataBinding(bindingComponent, root, 0) {

    @JvmField val leadingIcon: AppCompatImageView = root.findViewById<AppCompatImageView>(R.id.selectRingtoneBack)!!
    @JvmField val seekBar: SeekBar = root.findViewById<SeekBar>(R.id.selectRingtoneVolume)!!
    @JvmField val trailingIcon: ImageView = root.findViewById<ImageView>(R.id.selectRingtonePlay)!!
    @JvmField val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.selectRingtoneList)!!

    var viewModel: RingtonePreviewViewModel? = null
        private set

    private val listChanged = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            RecyclerListBinder.bindList(recyclerView, viewModel?.ringtoneList?.get() as List<*>?, false, false)
        }
    }

    fun setViewModel(model: RingtonePreviewViewModel?) {
        viewModel?.ringtoneList?.removeOnPropertyChangedCallback(listChanged)
        viewModel = model
        model?.ringtoneList?.addOnPropertyChangedCallback(listChanged)
        listChanged.onPropertyChanged(null, 0)
    }

    init {
        setRootTag(root)
        leadingIcon.setOnClickListener { viewModel?.let { it.playStateLiveData.value = it.selectedRingtone } }
        trailingIcon.setOnClickListener { viewModel?.playRingtone(false) }
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivitySelectRingtoneBinding =
            ActivitySelectRingtoneBinding(null, inflater.inflate(R.layout.activity_select_ringtone, null, false))
    }
}
