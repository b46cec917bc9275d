package lambdas;

import alarm.viewmodel.AlarmListItem;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument lambda over an item; {@code kind} says which. Kind 16 (ToggleAlarmCoroutine): is
 * the given alarm row the toggled one ({@code item}), matched by id as the list's selection is.
 */
public final class ItemLambda implements Function1<Object, Object> {
    public final Object item;
    public final int kind;

    public ItemLambda(Object item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object other) {
        if (kind == 16) {
            return ((AlarmListItem) other).id == ((AlarmListItem) item).id;
        }
        return Boolean.FALSE;
    }
}
