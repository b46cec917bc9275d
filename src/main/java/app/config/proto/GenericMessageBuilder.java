/*
 * Supplies one builder class for many protobuf-lite message types. The int constructors turn a
 * kind number into that type's default instance, and the superclass builder starts from it. The
 * third constructor takes the default instance directly.
 */
package app.config.proto;

import event.EventBatch;
import event.EventMessage;

import extra.ExtraMessage;

import model.ModelDetail;
import model.ModelEntry;
import model.ModelGroup;
import model.ModelHeader;
import model.ModelItem;
import model.ModelRecord;
import model.ModelState;
import model.ModelStats;
import model.ModelSummary;
import model.ModelValue;

import session.SessionMessage;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.g_2;

public final class GenericMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public GenericMessageBuilder(int kind) {
        super(defaultInstanceFor(kind));
    }

    /**
     * Only kind 8 keeps its own type, EventBatch; every other kind becomes 7, so kind 3 passed
     * here builds from EventMessage, not AddressMessage.
     */
    public GenericMessageBuilder(int kind, int flags) {
        this(kind != 8 ? 7 : 8);
    }

    public GenericMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    // Several message types share this builder; kind selects whose default instance it starts from.
    private static GeneratedMessageLite defaultInstanceFor(int kind) {
        // The mapping must match the kinds message types pass from their NEW_BUILDER case, such as
        // 3 from AddressMessage and 1 from NamedItem, or the builder starts from the wrong
        // default.
        switch (kind) {
            case 1: return NamedItem.getDefault();
            case 2: return LayoutItem.getDefault();
            case 3: return AddressMessage.getDefault();
            case 4: return LimitsMessage.getDefault();
            case 5: return ScheduleMessage.getDefault();
            case 6: return SessionMessage.getDefault();
            case 7: return EventMessage.getDefault();
            case 8: return EventBatch.getDefault();
            case 9: return ModelHeader.getDefault();
            case 10: return ModelEntry.getDefault();
            case 11: return ModelItem.getDefault();
            case 12: return ModelGroup.getDefault();
            case 13: return ModelValue.getDefault();
            case 14: return ModelRecord.getDefault();
            case 15: return ModelState.getDefault();
            case 16: return ModelSummary.getDefault();
            case 17: return ModelDetail.getDefault();
            case 18: return ModelStats.getDefault();
            case 19: return g_2.j();
            case 20: return ExtraMessage.getDefault();
            // Any kind outside 1 to 20 lands here; PairMessage passes 0 and so gets its own
            // default, and a negative kind would too.
            default: return PairMessage.getDefault();
        }
    }
}
