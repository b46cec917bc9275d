/*
 * Value holder pairing a call-to-action text with a TurnBackOnAlarmState, with equality, hashing
 * and text built from both.
 */
package alarm.viewmodel;

import com.welrovan.android.fenlerix.data.model.TurnBackOnAlarmState;

import support.CoreUtils;

/**
 * UI model for the "turn back alarm" card.
 */
public final class TurnBackAlarmCardModel {

    public final String ctaText;
    public final TurnBackOnAlarmState state;

    public TurnBackAlarmCardModel(String ctaText, TurnBackOnAlarmState state) {
        this.ctaText = ctaText;
        this.state = state;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TurnBackAlarmCardModel)) return false;
        TurnBackAlarmCardModel other = (TurnBackAlarmCardModel) o;
        // ctaText is compared null-safely and state by reference. hashCode adds state's hash to 31
        // times the text's hash, so equal models hash alike.
        return CoreUtils.areEqual(this.ctaText, other.ctaText) && state == other.state;
    }

    @Override
    public final int hashCode() {
        return state.hashCode() + (ctaText.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TurnBackAlarmCardModel(ctaText=" + ctaText + ", state=" + state + ")";
    }
}
