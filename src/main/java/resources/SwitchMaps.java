/*
 * Builds lookup tables for ShaderType, CropMode and StrokeCap that map each enum ordinal to a
 * small positive case number, the form a switch over these enums uses. Any constant given no
 * number stays 0, which falls to a switch's default branch. The tables are filled once, when the
 * class initializes.
 */
package resources;

public abstract class SwitchMaps {

    public static final int[] shaderTypeMap;

    public static final int[] cropModeMap;

    public static final int[] strokeCapMap;

    static {
        // Sized by values().length so that every ordinal is a valid index; ShaderType.Solid is
        // never assigned and so reads 0.
        int[] shaderTypes = new int[ShaderType.values().length];
        // Catching NoSuchFieldError lets the table still build when a named constant is absent
        // from the enum at run time; that entry then stays 0.
        try {
            shaderTypes[ShaderType.GradientLinear.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            shaderTypes[ShaderType.GradientRadial.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            shaderTypes[ShaderType.GradientSweep.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        shaderTypeMap = shaderTypes;
        // Here the numbers follow declaration order: Custom at ordinal 0 maps to 1, up to Quarter
        // at ordinal 4, which maps to 5.
        int[] cropModes = new int[CropMode.values().length];
        try {
            cropModes[CropMode.Custom.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cropModes[CropMode.Rectangular.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cropModes[CropMode.Circular.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cropModes[CropMode.Third.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cropModes[CropMode.Quarter.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        cropModeMap = cropModes;
        // These numbers do not follow declaration order: Square has ordinal 0 but maps to 2, Butt
        // at ordinal 1 maps to 1, and Round at ordinal 2 maps to 3.
        int[] strokeCaps = new int[StrokeCap.values().length];
        try {
            strokeCaps[StrokeCap.Butt.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            strokeCaps[StrokeCap.Square.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            strokeCaps[StrokeCap.Round.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        strokeCapMap = strokeCaps;
        int[] ringParts = new int[RingPart.values().length];
        try {
            ringParts[RingPart.Outer.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ringParts[RingPart.Inner.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
