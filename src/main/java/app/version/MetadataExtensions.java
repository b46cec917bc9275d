/*
 * Declares twelve extensions that attach extra fields to metadata message types, and adds them to
 * a registry when asked. The static initializer builds each one through ExtensionFactory. Two are
 * singular: an int32 field on BaseRowHolder and a SyncContinuation message field on
 * ConstructorMessage. The other ten are repeated fields of GestureHandlerFactory messages.
 * registerAllExtensions adds all twelve to the given registry in declaration order. The
 * initializer has already run by the time it is called, so none of the fields is null.
 */
package app.version;

import app.metadata.BaseRowHolder;
import app.metadata.ClassMessage;
import app.metadata.ConstructorMessage;
import app.metadata.EnumEntryMessage;
import app.metadata.FooterRowItem;
import app.metadata.GestureHandlerFactory;
import app.metadata.NoOpResult;
import app.metadata.PackageMessage;
import app.metadata.SyncContinuation;
import app.metadata.TypeTableMessage;
import app.metadata.VersionRequirementMessage;

import app.proto.ExtensionFactory;
import app.proto.ExtensionRegistry;
import app.proto.FieldType;
import app.proto.ProtoExtension;

public abstract class MetadataExtensions {
    public static final ProtoExtension intAnnotation;
    public static final ProtoExtension classAnnotation;
    public static final ProtoExtension functionAnnotation;
    public static final ProtoExtension propertyAnnotation;
    public static final ProtoExtension constructorAnnotation;
    public static final ProtoExtension typeAnnotation;
    public static final ProtoExtension typeParameterAnnotation;
    public static final ProtoExtension valueParameterAnnotation;
    public static final ProtoExtension typeTableAnnotation;
    public static final ProtoExtension packageAnnotation;
    public static final ProtoExtension enumEntryAnnotation;
    public static final ProtoExtension versionRequirementAnnotation;

    static {
        // Scalar int32 field number 151 on BaseRowHolder, read as Integer. Being singular, it
        // holds at most one value per message.
        intAnnotation = ExtensionFactory.singular(
                BaseRowHolder.DEFAULT_INSTANCE,
                0,
                (Object) null,
                151,
                FieldType.INT32,
                Integer.class);

        // One shared default instance serves as the element prototype for every repeated extension
        // below.
        GestureHandlerFactory gestureHandlerFactory = GestureHandlerFactory.DEFAULT_INSTANCE;

        // Most repeated extensions use number 150, each on a different containing message, so the
        // same number does not clash between them.
        classAnnotation = ExtensionFactory.repeated(
                ClassMessage.DEFAULT_INSTANCE,
                gestureHandlerFactory,
                150,
                FieldType.MESSAGE,
                GestureHandlerFactory.class);

        functionAnnotation = ExtensionFactory.repeated(
                NoOpResult.DEFAULT_INSTANCE,
                gestureHandlerFactory,
                150,
                FieldType.MESSAGE,
                GestureHandlerFactory.class);

        propertyAnnotation = ExtensionFactory.repeated(
                FooterRowItem.DEFAULT_INSTANCE,
                gestureHandlerFactory,
                150,
                FieldType.MESSAGE,
                GestureHandlerFactory.class);

        // From here on, four extensions target ConstructorMessage with numbers 150, 152, 153 and
        // 151. Each number is distinct within that message, and reusing one would make two
        // extensions claim the same field.
        constructorAnnotation = ExtensionFactory.repeated(
                ConstructorMessage.DEFAULT_INSTANCE,
                gestureHandlerFactory,
                150,
                FieldType.MESSAGE,
                GestureHandlerFactory.class);

        typeAnnotation = ExtensionFactory.repeated(
                ConstructorMessage.DEFAULT_INSTANCE,
                gestureHandlerFactory,
                152,
                FieldType.MESSAGE,
                GestureHandlerFactory.class);

        typeParameterAnnotation = ExtensionFactory.repeated(
                ConstructorMessage.DEFAULT_INSTANCE,
                gestureHandlerFactory,
                153,
                FieldType.MESSAGE,
                GestureHandlerFactory.class);

        SyncContinuation syncContinuation = SyncContinuation.DEFAULT_INSTANCE;
        // Singular message extension, number 151 on ConstructorMessage. The same SyncContinuation
        // default instance is passed in both prototype positions.
        valueParameterAnnotation = ExtensionFactory.singular(
                ConstructorMessage.DEFAULT_INSTANCE,
                syncContinuation,
                syncContinuation,
                151,
                FieldType.MESSAGE,
                SyncContinuation.class);

        typeTableAnnotation = ExtensionFactory.repeated(
                TypeTableMessage.DEFAULT_INSTANCE,
                gestureHandlerFactory,
                150,
                FieldType.MESSAGE,
                GestureHandlerFactory.class);

        packageAnnotation = ExtensionFactory.repeated(
                PackageMessage.DEFAULT_INSTANCE,
                gestureHandlerFactory,
                150,
                FieldType.MESSAGE,
                GestureHandlerFactory.class);

        enumEntryAnnotation = ExtensionFactory.repeated(
                EnumEntryMessage.DEFAULT_INSTANCE,
                gestureHandlerFactory,
                150,
                FieldType.MESSAGE,
                GestureHandlerFactory.class);

        versionRequirementAnnotation = ExtensionFactory.repeated(
                VersionRequirementMessage.DEFAULT_INSTANCE,
                gestureHandlerFactory,
                150,
                FieldType.MESSAGE,
                GestureHandlerFactory.class);
    }

    /**
     * The registry gets exactly the twelve static fields declared above. An extension added to
     * this class but not listed here would not be registered.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registry.add(intAnnotation);
        registry.add(classAnnotation);
        registry.add(functionAnnotation);
        registry.add(propertyAnnotation);
        registry.add(constructorAnnotation);
        registry.add(typeAnnotation);
        registry.add(typeParameterAnnotation);
        registry.add(valueParameterAnnotation);
        registry.add(typeTableAnnotation);
        registry.add(packageAnnotation);
        registry.add(enumEntryAnnotation);
        registry.add(versionRequirementAnnotation);
    }
}
