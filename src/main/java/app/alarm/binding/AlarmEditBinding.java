/*
 * Binds the alarm edit screen's views to an AlarmEditViewModel and sends view events back to it.
 * Each observed view-model field owns one bit in dirtyFlags. onFieldChange sets that bit and a
 * rebind is scheduled; executeBindings then takes a snapshot of the bits, rereads only the
 * affected fields and pushes them into text views, switches, visibilities and a row of week-day
 * child bindings. Switch toggles and text edits go back through the inverse listeners and the
 * lazily created change listeners. Clicks reach handleCallback, which fires view-model events or
 * starts the delete use case. The included time picker binding is invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package app.alarm.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import alarm.AlarmRemoveLambda;
import alarm.viewmodel.AlarmEditViewModel;
import app.alarm2.AlarmClickListener;
import app.binding.BindingAdaptersKt;
import app.model2.JobSpec;
import callback.ClickHandler;
import usecase.BaseUseCase;

import com.welrovan.android.fenlerix.data.model.AlarmType;
import com.welrovan.android.fenlerix.data.model.WeekDaysModel;

import java.util.Iterator;
import java.util.List;

public final class AlarmEditBinding extends AlarmEditBindingBase implements ClickHandler {

  /**
   * Layout slot 1 includes the layout named clock_timepicker_layout, whose binding lands in slot
   * 19 of the 34-entry bindings array; the constructor casts that slot to TimePickerBinding.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(34);
  /**
   * Maps view ids to bindings-array slots 20 to 33 so mapBindings can place those views; of these,
   * the constructor hands slots 20, 21, 26, 30, 32 and 33 to the base class.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(1, new String[] {"clock_timepicker_layout"}, new int[] {19}, new int[] {2131624070});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131427522, 20);
    sViewsWithIds.put(2131428443, 21);
    sViewsWithIds.put(2131427719, 22);
    sViewsWithIds.put(2131427720, 23);
    sViewsWithIds.put(2131428343, 24);
    sViewsWithIds.put(2131427513, 25);
    sViewsWithIds.put(2131427514, 26);
    sViewsWithIds.put(2131428795, 27);
    sViewsWithIds.put(2131428794, 28);
    sViewsWithIds.put(2131428479, 29);
    sViewsWithIds.put(2131428480, 30);
    sViewsWithIds.put(2131427547, 31);
    sViewsWithIds.put(2131428286, 32);
    sViewsWithIds.put(2131428378, 33);
  }
  /**
   * This listener and alarmListener, textWatcher and dayListener are created on the first pass
   * that sees bit 4096 or 8192 with a non-null view model, then reused. Later passes only re-point
   * their target at the current view model, so each view keeps the same listener object across
   * view-model swaps.
   */
  public CheckedChangeListener reminderListener;
  public CheckedChangeListener alarmListener;
  public CharCounterWatcher textWatcher;
  public CheckedChangeListener dayListener;
  /**
   * Inverse listeners 0 to 4 are attached in executeBindings to emailInput, enableSwitch,
   * vibrateSwitch, extraSwitch and lastSwitch, in that order.
   */
  public final InverseBindingListener2 fieldListener0;
  public final InverseBindingListener2 fieldListener1;
  public final InverseBindingListener2 fieldListener2;
  public final InverseBindingListener2 fieldListener3;
  public final InverseBindingListener2 fieldListener4;
  /**
   * Bit 1 << n marks a change reported for localFieldId n (0 to 11, with 4 being the included time
   * picker), 4096 marks a new view model and 8192 a full invalidate. Outside the constructor it is
   * read and written only under synchronized(this).
   */
  public long dirtyFlags;
  /**
   * The first constructor argument of each click listener, 1 to 6, is the number handleCallback
   * switches on; they are attached to views only on a full invalidate.
   */
  public final AlarmClickListener clickCallback4;
  public final AlarmClickListener clickCallback5;
  public final AlarmClickListener clickCallback2;
  public final AlarmClickListener clickCallback3;
  public final AlarmClickListener clickCallback1;
  public final AlarmClickListener clickCallback6;

  /**
   * mapBindings walks root and fills a 34-slot array using sIncludes and sViewsWithIds, and the
   * private constructor then unpacks that array.
   */
  public AlarmEditBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }

  private AlarmEditBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Slots are passed in the base constructor's parameter order, not by index; for example the
    // first argument is slot 17 and the time picker is slot 19.
    super(bindingComponent, root,
            (AppCompatEditText) bindings[17],
            (AppCompatTextView) bindings[9],
            (SwitchCompat) bindings[13],
            (SwitchCompat) bindings[11],
            (Group) bindings[26],
            (ImageView) bindings[20],
            (AppCompatImageView) bindings[8],
            (AppCompatTextView) bindings[6],
            (AppCompatTextView) bindings[7],
            (AppCompatImageView) bindings[18],
            (AppCompatTextView) bindings[32],
            (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[10],
            (AppCompatTextView) bindings[33],
            (AppCompatTextView) bindings[12],
            (View) bindings[21],
            (Group) bindings[30],
            (SwitchCompat) bindings[16],
            (AppCompatTextView) bindings[15],
            (TimePickerBinding) bindings[19],
            (AppCompatTextView) bindings[3],
            (AppCompatTextView) bindings[4],
            (SwitchCompat) bindings[14],
            (LinearLayout) bindings[5]);
    fieldListener0 = new InverseBindingListener2(this, 0);
    fieldListener1 = new InverseBindingListener2(this, 1);
    fieldListener2 = new InverseBindingListener2(this, 2);
    fieldListener3 = new InverseBindingListener2(this, 3);
    fieldListener4 = new InverseBindingListener2(this, 4);
    // invalidateAll at the end of the constructor overwrites this with the single full-rebind bit
    // 8192.
    dirtyFlags = -1L;
    // Clears the layout tags mapBindings used to find each bound view, including the two
    // ConstraintLayouts in slots 0 and 1; setRootTag then tags root with this binding.
    this.emailInput.setTag(null);
    this.headerText.setTag(null);
    this.enableSwitch.setTag(null);
    this.vibrateSwitch.setTag(null);
    this.subheaderText.setTag(null);
    this.previewImage.setTag(null);
    this.valueText.setTag(null);
    this.clearImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    this.labelText.setTag(null);
    this.nameText.setTag(null);
    this.statusText.setTag(null);
    this.extraSwitch.setTag(null);
    this.extraText.setTag(null);
    // Registers the included time picker as a child binding, so it takes part in this binding's
    // rebinds.
    this.setContainedBinding(this.includedBinding);
    this.footerText.setTag(null);
    this.helperText.setTag(null);
    this.lastSwitch.setTag(null);
    this.containerLayout.setTag(null);
    this.setRootTag(root);
    this.clickCallback4 = new AlarmClickListener(4, 1, this);
    this.clickCallback5 = new AlarmClickListener(5, 1, this);
    this.clickCallback2 = new AlarmClickListener(2, 1, this);
    this.clickCallback3 = new AlarmClickListener(3, 1, this);
    this.clickCallback1 = new AlarmClickListener(1, 1, this);
    this.clickCallback6 = new AlarmClickListener(6, 1, this);
    // Must follow the base constructor, because it calls includedBinding.invalidateAll and
    // requests the first rebind.
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 8192L;
    }
    this.includedBinding.invalidateAll();
    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending while either this binding or the included time picker still has unapplied bits.
    synchronized(this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    if (this.includedBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    if (12 == variableId) {
      this.setViewModel((AlarmEditViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(final AlarmEditViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      this.dirtyFlags |= 4096L;
    }
    this.notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includedBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      case 0 :
        return this.onChangeVmDay((ObservableField<List<WeekDaysModel>>) object, fieldId);
      case 1 :
        return this.onChangeVmTextString((ObservableField<String>) object, fieldId);
      case 2 :
        return this.onChangeVmLastEnabled((ObservableField<Boolean>) object, fieldId);
      case 3 :
        return this.onChangeVmSuperString((ObservableField<String>) object, fieldId);
      case 4 :
        return this.onChangeIncludedBinding((TimePickerBinding) object, fieldId);
      case 5 :
        return this.onChangeVmTimePickerView1((ObservableField<Boolean>) object, fieldId);
      case 6 :
        return this.onChangeVmStringTime((ObservableField<Boolean>) object, fieldId);
      case 7 :
        return this.onChangeVmTimePickerView2((ObservableField<String>) object, fieldId);
      case 8 :
        return this.onChangeVmTimePickerViewVisible((ObservableField<Boolean>) object, fieldId);
      case 9 :
        return this.onChangeVmEnable((ObservableField<String>) object, fieldId);
      case 10 :
        return this.onChangeVmDialogSelect((ObservableField<String>) object, fieldId);
      case 11 :
        return this.onChangeVmSuperTextView((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }

  /**
   * Each handler below sets its one bit only when fieldId is 0 and returns true so a rebind
   * follows; any other fieldId returns false and leaves dirtyFlags as it was.
   */
  private boolean onChangeVmDay(final ObservableField<List<WeekDaysModel>> VmDay,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeVmTextString(final ObservableField<String> VmTextString,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeVmLastEnabled(final ObservableField<Boolean> VmLastEnabled,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 4L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeVmSuperString(final ObservableField<String> VmSuperString,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 8L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeVmTimePickerView1(final ObservableField<Boolean> VmTimePickerView1,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 32L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Handles localFieldId 6, which executeBindings registers for ringtoneEnabled; bit 64 drives the
   * checked state of enableSwitch.
   */
  private boolean onChangeVmStringTime(final ObservableField<Boolean> VmStringTime,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 64L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeVmTimePickerView2(final ObservableField<String> VmTimePickerView2,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 128L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeVmTimePickerViewVisible(
      final ObservableField<Boolean> VmTimePickerViewVisible, final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 256L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeVmEnable(final ObservableField<String> VmEnable, final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 512L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeVmDialogSelect(final ObservableField<String> VmDialogSelect,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 1024L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeVmSuperTextView(final ObservableField<Boolean> VmSuperTextView,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 2048L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 16 lies outside the 16367 mask and every other mask, so a time picker change alone skips
   * all view-model reads and only reaches executeBindingsOn at the end of the pass.
   */
  private boolean onChangeIncludedBinding(final TimePickerBinding IncludedBinding,
      final int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          this.dirtyFlags |= 16L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AlarmEditViewModel viewModel = this.viewModel;
    List<WeekDaysModel> weekDays = null;
    String subheaderValue = null;
    boolean lastEnabled = false;
    String extraValue = null;
    boolean repeatEnabled = false;
    boolean enabled = false;
    String labelValue = null;
    boolean vibrateEnabled = false;
    String emailValue = null;
    String statusValue = null;
    int clearVisibility = 0;
    CheckedChangeListener reminderListener = null;
    CheckedChangeListener alarmListener = null;
    CharCounterWatcher textWatcher = null;
    CheckedChangeListener dayListener = null;
    boolean isAlarm = false;
    int reminderVisibility = 0;
    int alarmVisibility = 0;
    String editHint = null;
    String headerTextValue = null;
    // 16367 is bits 0 to 13 without bit 4. Example: if only snoozeText changed, dirtyFlags is 8; 8
    // & 12296 is nonzero, so extraText is reread and set, while 8 & 12289 is zero, so the week-day
    // rows are left untouched.
    if ((dirtyFlags & 16367L) != 0L) {
      if ((dirtyFlags & 12289L) != 0L) {
        ObservableField<List<WeekDaysModel>> weekDaysField = null;
        if (viewModel != null) {
          weekDaysField = viewModel.weekDays;
        }
        // Re-registering the current field makes its later changes arrive in onFieldChange as
        // localFieldId 0; with a null view model a null field is passed. The same pattern repeats
        // below with ids 1 to 3 and 5 to 11.
        this.updateRegistration(0, weekDaysField);
        if (weekDaysField != null) {
          weekDays = weekDaysField.get();
        }
      }
      // Runs only for a new view model or a full invalidate, since alarmType is a plain field and
      // is not observed. With a null view model all four listeners stay null and alarmType is
      // null, so isAlarm and isReminder are both false.
      if ((dirtyFlags & 12288L) != 0L) {
        AlarmType alarmType = null;
        if (viewModel != null) {
          reminderListener = this.reminderListener;
          if (reminderListener == null) {
            reminderListener = new CheckedChangeListener(2);
            this.reminderListener = reminderListener;
          }
          reminderListener.target = viewModel;
          alarmListener = this.alarmListener;
          if (alarmListener == null) {
            alarmListener = new CheckedChangeListener(0);
            this.alarmListener = alarmListener;
          }
          alarmListener.target = viewModel;
          alarmType = viewModel.alarmType;
          textWatcher = this.textWatcher;
          if (textWatcher == null) {
            textWatcher = new CharCounterWatcher();
            this.textWatcher = textWatcher;
          }
          textWatcher.viewModel = viewModel;
          dayListener = this.dayListener;
          if (dayListener == null) {
            dayListener = new CheckedChangeListener(1);
            this.dayListener = dayListener;
          }
          dayListener.target = viewModel;
        }
        boolean isReminder = alarmType == AlarmType.Reminder;
        isAlarm = alarmType == AlarmType.Alarm;
        if ((dirtyFlags & 12288L) != 0L) {
          if (isReminder) {
            dirtyFlags |= 131072L;
          } else {
            dirtyFlags |= 65536L;
          }
        }
        if ((dirtyFlags & 12288L) != 0L) {
          if (isAlarm) {
            dirtyFlags |= 8945664L;
          } else {
            dirtyFlags |= 4472832L;
          }
        }
        // Reminder-only views are hidden with GONE. When alarmType is Alarm, the header and the
        // hint use the first string resource of each pair; otherwise they use the second.
        reminderVisibility = isReminder ? View.VISIBLE : View.GONE;
        headerTextValue = isAlarm ? this.headerText.getResources().getString(2132018226) : this.headerText.getResources().getString(2132018317);
        editHint = isAlarm ? this.emailInput.getResources().getString(2132017303) : this.emailInput.getResources().getString(2132018316);
        alarmVisibility = isAlarm ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 12290L) != 0L) {
        ObservableField<String> subheaderField = null;
        if (viewModel != null) {
          subheaderField = viewModel.dateLabel;
        }
        this.updateRegistration(1, subheaderField);
        if (subheaderField != null) {
          subheaderValue = subheaderField.get();
        }
      }
      if ((dirtyFlags & 12292L) != 0L) {
        ObservableField<Boolean> lastEnabledField = null;
        if (viewModel != null) {
          lastEnabledField = viewModel.activeState;
        }
        this.updateRegistration(2, lastEnabledField);
        // safeUnbox turns a null Boolean into false, so a missing view model or an unset field
        // unchecks lastSwitch.
        lastEnabled = ViewDataBinding.safeUnbox(lastEnabledField != null ? lastEnabledField.get() : null);
      }
      if ((dirtyFlags & 12296L) != 0L) {
        ObservableField<String> extraField = null;
        if (viewModel != null) {
          extraField = viewModel.snoozeText;
        }
        this.updateRegistration(3, extraField);
        if (extraField != null) {
          extraValue = extraField.get();
        }
      }
      if ((dirtyFlags & 12320L) != 0L) {
        ObservableField<Boolean> repeatEnabledField = null;
        if (viewModel != null) {
          repeatEnabledField = viewModel.snoozeEnabled;
        }
        this.updateRegistration(5, repeatEnabledField);
        repeatEnabled = ViewDataBinding.safeUnbox(repeatEnabledField != null ? repeatEnabledField.get() : null);
      }
      if ((dirtyFlags & 12352L) != 0L) {
        ObservableField<Boolean> enabledField = null;
        if (viewModel != null) {
          enabledField = viewModel.ringtoneEnabled;
        }
        this.updateRegistration(6, enabledField);
        enabled = ViewDataBinding.safeUnbox(enabledField != null ? enabledField.get() : null);
      }
      if ((dirtyFlags & 12416L) != 0L) {
        ObservableField<String> labelField = null;
        if (viewModel != null) {
          labelField = viewModel.ringtoneName;
        }
        this.updateRegistration(7, labelField);
        if (labelField != null) {
          labelValue = labelField.get();
        }
      }
      if ((dirtyFlags & 12544L) != 0L) {
        ObservableField<Boolean> vibrateEnabledField = null;
        if (viewModel != null) {
          vibrateEnabledField = viewModel.snoozeDelayEnabled;
        }
        this.updateRegistration(8, vibrateEnabledField);
        vibrateEnabled = ViewDataBinding.safeUnbox(vibrateEnabledField != null ? vibrateEnabledField.get() : null);
      }
      if ((dirtyFlags & 12800L) != 0L) {
        ObservableField<String> emailField = null;
        if (viewModel != null) {
          emailField = viewModel.title;
        }
        this.updateRegistration(9, emailField);
        if (emailField != null) {
          emailValue = emailField.get();
        }
      }
      if ((dirtyFlags & 13312L) != 0L) {
        ObservableField<String> statusField = null;
        if (viewModel != null) {
          statusField = viewModel.snoozeDurationLabel;
        }
        this.updateRegistration(10, statusField);
        if (statusField != null) {
          statusValue = statusField.get();
        }
      }
      if ((dirtyFlags & 14336L) != 0L) {
        ObservableField<Boolean> clearVisibleField = null;
        if (viewModel != null) {
          clearVisibleField = viewModel.isLoading;
        }
        this.updateRegistration(11, clearVisibleField);
        boolean clearVisible = ViewDataBinding.safeUnbox(clearVisibleField != null ? clearVisibleField.get() : null);
        if ((dirtyFlags & 14336L) != 0L) {
          if (clearVisible) {
            dirtyFlags |= 2097152L;
          } else {
            dirtyFlags |= 1048576L;
          }
        }
        // Views are shown only when isLoading is true; false or null hides them with GONE
        // rather than INVISIBLE.
        clearVisibility = clearVisible ? View.VISIBLE : View.GONE;
      }
    }
    // Applied only on a new view model or a full invalidate, because the hint, header text,
    // listener wiring and alarm or reminder visibilities all come from alarmType and the listener
    // objects computed above.
    if ((dirtyFlags & 12288L) != 0L) {
      this.emailInput.setHint(editHint);
      // Setting the watcher together with fieldListener0 keeps the two-way text binding of
      // emailInput active.
      TextViewBindingAdapter.setTextWatcher(this.emailInput, null, textWatcher, null, this.fieldListener0);
      TextViewBindingAdapter.setText(this.headerText, headerTextValue);
      // enableSwitch pairs reminderListener with inverse listener 1, vibrateSwitch pairs
      // alarmListener with 2, and extraSwitch below pairs dayListener with 3.
      CompoundButtonBindingAdapter.setListeners(this.enableSwitch, reminderListener, this.fieldListener1);
      CompoundButtonBindingAdapter.setListeners(this.vibrateSwitch, alarmListener, this.fieldListener2);
      this.subheaderText.setVisibility(reminderVisibility);
      this.previewImage.setVisibility(reminderVisibility);
      this.valueText.setVisibility(reminderVisibility);
      BindingAdaptersKt.bindVisibility(this.labelText, isAlarm);
      CompoundButtonBindingAdapter.setListeners(this.extraSwitch, dayListener, this.fieldListener3);
      BindingAdaptersKt.bindVisibility(this.footerText, isAlarm);
      BindingAdaptersKt.bindVisibility(this.helperText, isAlarm);
      this.containerLayout.setVisibility(alarmVisibility);
    }
    if ((dirtyFlags & 12800L) != 0L) {
      TextViewBindingAdapter.setText(this.emailInput, emailValue);
    }
    // The click callbacks are final and never change, so they are attached only on a full
    // invalidate and not when the view model is swapped.
    if ((dirtyFlags & 8192L) != 0L) {
      this.headerText.setOnClickListener(this.clickCallback4);
      this.subheaderText.setOnClickListener(this.clickCallback3);
      this.previewImage.setOnClickListener(this.clickCallback1);
      this.valueText.setOnClickListener(this.clickCallback2);
      this.clearImage.setOnClickListener(this.clickCallback6);
      this.nameText.setOnClickListener(this.clickCallback5);
      // lastSwitch gets no change listener, only the inverse listener that writes back to
      // activeState.
      CompoundButtonBindingAdapter.setListeners(this.lastSwitch, null, this.fieldListener4);
    }
    // Each block from here writes one view when its field's bit, 4096 or 8192 is set; for example
    // 12352 is 8192 + 4096 + 64, the ringtoneEnabled bit.
    if ((dirtyFlags & 12352L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.enableSwitch, enabled);
    }
    if ((dirtyFlags & 12544L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.vibrateSwitch, vibrateEnabled);
    }
    if ((dirtyFlags & 12290L) != 0L) {
      TextViewBindingAdapter.setText(this.valueText, subheaderValue);
    }
    if ((dirtyFlags & 14336L) != 0L) {
      this.clearImage.setVisibility(clearVisibility);
    }
    if ((dirtyFlags & 12416L) != 0L) {
      TextViewBindingAdapter.setText(this.nameText, labelValue);
    }
    if ((dirtyFlags & 13312L) != 0L) {
      TextViewBindingAdapter.setText(this.statusText, statusValue);
    }
    if ((dirtyFlags & 12320L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.extraSwitch, repeatEnabled);
    }
    if ((dirtyFlags & 12296L) != 0L) {
      TextViewBindingAdapter.setText(this.extraText, extraValue);
    }
    if ((dirtyFlags & 12292L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.lastSwitch, lastEnabled);
    }
    if ((dirtyFlags & 12289L) != 0L) {
      LinearLayout layout = this.containerLayout;
      if (weekDays != null) {
        // Reuse an existing child binding per week day, inflating a new one when missing
        Iterator<WeekDaysModel> iterator = weekDays.iterator();
        int index = 0;
        while (iterator.hasNext()) {
          int nextIndex = index + 1;
          WeekDaysModel item = iterator.next();
          ViewDataBinding itemBinding;
          // When the layout already has children, the child at the same index is looked up for its
          // binding; with an empty layout every item inflates a new row.
          if (layout.getChildCount() > 0) {
            itemBinding = DataBindingUtil.findBinding(layout.getChildAt(index));
          } else {
            itemBinding = null;
          }
          if (itemBinding == null) {
            // Inflated without attaching so that addView appends it, keeping rows in list order.
            // Example: seven items and an empty layout give seven new rows; the next pass finds
            // each row's binding and only rebinds it.
            itemBinding = DataBindingUtil.inflate(LayoutInflater.from(layout.getContext()), 2131624433, layout, false);
            layout.addView(itemBinding != null ? itemBinding.getRoot() : null);
          }
          if (itemBinding != null) {
            // Variable id 12 on the row binding receives the WeekDaysModel, and
            // executePendingBindings applies it at once instead of on a later frame.
            itemBinding.setVariable(12, item);
          }
          if (itemBinding != null) {
            itemBinding.executePendingBindings();
          }
          index = nextIndex;
        }
      }
    }
    // Runs the included time picker's pending bindings on every pass, including passes where only
    // bit 16 was set.
    ViewDataBinding.executeBindingsOn(this.includedBinding);
  }

  @Override
  public final void handleCallback(int callback) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (callback) {
            case 1 -> {
                AlarmEditViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.refreshEvent.setValue(unit);
                }
            }
            case 2 -> {
                AlarmEditViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.refreshEvent.setValue(unit);
                }
            }
            case 3 -> {
                AlarmEditViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.refreshEvent.setValue(unit);
                }
            }
            case 4 -> {
                AlarmEditViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.ringtoneEvent.setValue(unit);
                }
            }
            case 5 -> {
                AlarmEditViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.ringtoneEvent.setValue(unit);
                }
            }
            case 6 -> {
                AlarmEditViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Acts only when an alarm is loaded: it launches the delete use case on
                    // ioScope with the job id as parameter and an AlarmRemoveLambda built from the
                    // same id and view model.
                    JobSpec currentAlarm = viewModel.currentAlarm;
                    if (currentAlarm != null) {
                        int jobId = currentAlarm.jobId;
                        BaseUseCase.launch((BaseUseCase) viewModel.alarmDeleteUseCase, viewModel.ioScope, Integer.valueOf(jobId), new AlarmRemoveLambda(jobId, viewModel), null, 24);
                    }
                }
            }
            default -> {
            }
        }
    }
}
