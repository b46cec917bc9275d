/*
 * Builds one alarm card. The constructor inflates a data-binding layout and takes its dependencies
 * from the app component. It then writes the label, the date line, colors chosen by the hour of
 * day, snooze visibility and click listeners into the bound views. The view model it binds is made
 * from two use cases that must already be set, so dependency wiring has to run before that step.
 * The getters throw rather than return null, and the setters refuse null, so each dependency field
 * either holds a value or makes its getter throw.
 */
package app.alarm.ui;

import alarm.AlarmScheduler;

import alarm.viewmodel.AlarmViewModel2;

import app.abtest.FeatureFlags;

import app.alarm.GetAlarmById;

import app.alarm.GetAllAlarmsLive;

import app.alarm.binding.AbstractDetailBinding;

import app.alarm.notification.TimeUtils;

import app.viewmodel.DaggerViewModelFactory;

import app.connectivity.ViewExtensions;

import app.model2.JobSpec;

import components.AppComponent;
import components.AppComponentHolder;
import components.DataComponent;

import di.locator.ComponentLocator;

import di.module.KotlinHelpers;

import dagger.internal.Preconditions;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrovan.android.fenlerix.data.model.AlarmType;
import com.welrovan.android.fenlerix.data.model.DaysOfWeek;
import com.welrovan.android.fenlerix.service.AlarmRinger;

import java.util.Calendar;

/**
 * Card view for a single alarm; all display work happens once in the constructor, and nothing here
 * refreshes the views afterwards.
 */
public final class AlarmItemView extends FrameLayout {
    /**
     * Alarm record whose tag, timestamp, schedule fields and priority drive what the card shows.
     */
    public final JobSpec alarm;
    public final int alarmId;
    public DaggerViewModelFactory viewModelFactory;
    public GetAllAlarmsLive getAllAlarmEntitiesUseCase;
    public GetAlarmById getAlarmByIdUseCase;
    /**
     * Used to compute the next trigger time when the alarm's stored timestamp is zero.
     */
    public AlarmScheduler alarmController;

    public AlarmItemView(int alarmId, AlarmRinger alarmRinger, JobSpec alarm) {
        super(alarmRinger);
        this.alarm = alarm;
        this.alarmId = alarmId;
        ViewDataBinding inflated = AbstractDetailBinding.inflate(LayoutInflater.from(alarmRinger));
        KotlinHelpers.checkNotNullValue(inflated, "inflate(...)");
        AbstractDetailBinding binding = (AbstractDetailBinding) inflated;
        this.addView(binding.getRoot());
        Context context = this.getContext();
        KotlinHelpers.checkNotNullValue(context, "getContext(...)");
        // When this returns null the four dependency fields stay null and the getter call below
        // throws, so the card cannot be built without a component.
        AppComponentHolder component = ComponentLocator.getComponent(context);
        // Dependencies are wired by hand when the app component is available
        if(component != null) {
            AppComponent componentImpl = (AppComponent) component;
            this.viewModelFactory = componentImpl.viewModelFactory();
            DataComponent useCaseComponent = (DataComponent) componentImpl.dataComponent;
            this.getAllAlarmEntitiesUseCase = new GetAllAlarmsLive(useCaseComponent.alarmRepositoryProvider.get());
            this.getAlarmByIdUseCase = new GetAlarmById(useCaseComponent.alarmRepositoryProvider.get());
            AlarmScheduler controller = useCaseComponent.alarmScheduler();
            // Throws at once if the component hands back a null scheduler, instead of storing
            // null.
            Preconditions.checkNotNullFromProvides(controller);
            this.alarmController = controller;
        }

        // Both getters throw if their field is unset, so this line depends on the component branch
        // above having run.
        binding.setViewModel(new AlarmViewModel2(this.getGetAllAlarmEntitiesUseCase(), this.getGetAlarmByIdUseCase()));
        binding.frame.setBackgroundColor(ContextCompat.getColor(this.getContext(), 2131100831));
        String label = alarm.tag;
        // Unnamed alarms fall back to a default label for their type
        if(TextUtils.isEmpty(label)) {
            // Only a batchSize equal to the Alarm constant's ordinal picks the first default
            // string; any other value gets the second.
            if(alarm.batchSize == AlarmType.Alarm.ordinal()) {
                label = this.getContext().getString(2132017300);
            }
            else {
                label = this.getContext().getString(2132018097);
            }
        }

        TextView labelView = binding.detailText;
        labelView.setText(label);
        long date = alarm.timestamp;
        TimeUtils timeUtils = TimeUtils.INSTANCE;
        TextView dateView = binding.subtitleText;
        // With a zero timestamp the date shown comes from the scheduler's computed time rather
        // than from the stored value.
        if(date == 0L) {
            AlarmScheduler controller = this.getAlarmController();
            DaysOfWeek daysOfWeek = new DaysOfWeek(alarm.maxRetries);
            // Passes the alarm's delays, the DaysOfWeek built from maxRetries, attempts and retry
            // count to the scheduler, and keeps only the resulting instant in milliseconds.
            long nextAlarmTime = AlarmScheduler.at(controller, alarm.initialDelay, alarm.backoffDelay, daysOfWeek, alarm.attempts, alarm.getRetryCount(), 32).getTimeInMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(nextAlarmTime);
            // The shown date is one calendar day before the computed time: a result on Mar 5 at
            // 07:00 is formatted as "Mar 4". Calendar.add rolls over months and years, so a result
            // on Mar 1 shows the last day of February.
            calendar.add(Calendar.DATE, -1);
            dateView.setText(TimeUtils.formatDate("MMM d", calendar.getTime().getTime()));
        }
        else {
            dateView.setText(TimeUtils.formatDate("MMM d", date));
        }

        AppCompatTextView alarmTime = binding.alarmTime;
        KotlinHelpers.checkNotNullValue(alarmTime, "alarmTime");
        AppCompatTextView alarmAmPm = binding.alarmAmPm;
        KotlinHelpers.checkNotNullValue(alarmAmPm, "alarmAmPm");
        // This constructor never sets text on these two views; it only passes them to TimeUtils
        // and later colors them.
        TimeUtils.styleTimeViews(alarmTime, alarmAmPm);
        // The flags are read on every construction, so a changed value applies to cards built
        // afterwards; each long is narrowed to int.
        int startHour = (int) FeatureFlags.getInstance().getLong("start_hour_for_day");
        int endHour = (int) FeatureFlags.getInstance().getLong("end_hour_for_day");
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Both bounds are inclusive: with start 6 and end 18, hour 18 still counts as day and 19
        // as night. If start exceeds end, no hour qualifies and night styling is always used.
        boolean isDayTime = startHour <= hour && hour <= endHour;
        Context rootContext = binding.getRoot().getContext();
        AppCompatImageView iconView = binding.iconView;
        ViewGroup statusLayout = binding.statusLayout;
        // Day and night hours use different backgrounds, text colors and icons
        if(isDayTime) {
            // Each branch sets the same seven properties, so a card never mixes day and night
            // resources.
            binding.getRoot().setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(), 2131231297));
            statusLayout.setBackground(ContextCompat.getDrawable(rootContext, 2131230910));
            dateView.setTextColor(ContextCompat.getColor(rootContext, 2131099879));
            alarmTime.setTextColor(ContextCompat.getColor(rootContext, 2131099879));
            labelView.setTextColor(ContextCompat.getColor(rootContext, 2131099880));
            alarmAmPm.setTextColor(ContextCompat.getColor(rootContext, 2131099879));
            iconView.setImageResource(2131231149);
        }
        else {
            binding.getRoot().setBackground(ContextCompat.getDrawable(rootContext, 2131231298));
            statusLayout.setBackground(ContextCompat.getDrawable(rootContext, 2131230911));
            dateView.setTextColor(ContextCompat.getColor(rootContext, 2131100841));
            alarmTime.setTextColor(ContextCompat.getColor(rootContext, 2131100841));
            labelView.setTextColor(ContextCompat.getColor(rootContext, 2131100850));
            alarmAmPm.setTextColor(ContextCompat.getColor(rootContext, 2131100841));
            iconView.setImageResource(2131231150);
        }

        int snoozeState = alarm.priority;
        FrameLayout snooze = binding.snooze;
        // Only a priority of exactly -1 hides the snooze button; any other value leaves it as
        // inflated.
        if(snoozeState == -1) {
            KotlinHelpers.checkNotNullValue(snooze, "snooze");
            ViewExtensions.hide(snooze);
        }

        // The listener is attached whether or not the button was hidden; action 0 goes to the
        // snooze button and 1 to the card top.
        snooze.setOnClickListener(new AlarmItemClickListener(this, 0));
        AlarmItemClickListener cardListener = new AlarmItemClickListener(this, 1);
        binding.cardTop.setOnClickListener(cardListener);
    }

    /**
     * Returns the scheduler, or calls throwUninitialized when the field is still null; the
     * trailing throw ends the method if that helper does return.
     */
    public final AlarmScheduler getAlarmController() {
        Object controller = this.alarmController;
        if(controller != null) {
            return ((AlarmScheduler)controller);
        }

        KotlinHelpers.throwUninitialized("alarmController");
        throw null;
    }

    /**
     * Same pattern as the scheduler getter, for the lookup-by-id use case.
     */
    public final GetAlarmById getGetAlarmByIdUseCase() {
        Object useCase = this.getAlarmByIdUseCase;
        if(useCase != null) {
            return ((GetAlarmById)useCase);
        }

        KotlinHelpers.throwUninitialized("getAlarmByIdUseCase");
        throw null;
    }

    /**
     * Same pattern, for the live all-alarms use case the view model needs.
     */
    public final GetAllAlarmsLive getGetAllAlarmEntitiesUseCase() {
        Object useCase = this.getAllAlarmEntitiesUseCase;
        if(useCase != null) {
            return ((GetAllAlarmsLive)useCase);
        }

        KotlinHelpers.throwUninitialized("getAllAlarmEntitiesUseCase");
        throw null;
    }

    /**
     * Same pattern; the constructor sets this field but never reads it.
     */
    public final DaggerViewModelFactory getViewModelFactory() {
        Object factory = this.viewModelFactory;
        if(factory != null) {
            return ((DaggerViewModelFactory)factory);
        }

        KotlinHelpers.throwUninitialized("viewModelFactory");
        throw null;
    }

    /**
     * Rejects null through checkNotNullParameter before storing, so a setter can never return a
     * field to the unset state.
     */
    public final void setAlarmController(AlarmScheduler alarmController) {
        KotlinHelpers.checkNotNullParameter(alarmController, "<set-?>");
        this.alarmController = alarmController;
    }

    public final void setGetAlarmByIdUseCase(GetAlarmById getAlarmById) {
        KotlinHelpers.checkNotNullParameter(getAlarmById, "<set-?>");
        this.getAlarmByIdUseCase = getAlarmById;
    }

    public final void setGetAllAlarmEntitiesUseCase(GetAllAlarmsLive getAllAlarmsLive) {
        KotlinHelpers.checkNotNullParameter(getAllAlarmsLive, "<set-?>");
        this.getAllAlarmEntitiesUseCase = getAllAlarmsLive;
    }

    public final void setViewModelFactory(DaggerViewModelFactory viewModelFactory) {
        KotlinHelpers.checkNotNullParameter(viewModelFactory, "<set-?>");
        this.viewModelFactory = viewModelFactory;
    }
}
