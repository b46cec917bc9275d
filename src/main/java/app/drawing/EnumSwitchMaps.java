/*
 * Builds tables that map enum ordinals to small case numbers starting at 1, for switches over
 * GradientType, GuideType and StrokeCap. Each table is sized to the enum's current values, and
 * each slot is set inside its own try, so a missing constant leaves a zero rather than failing
 * class loading. A slot that is never set stays 0, which a switch treats as the default case.
 */
package app.drawing;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$drawing$GradientType;
    public static final int[] $SwitchMap$app$drawing$GuideType;
    public static final int[] $SwitchMap$app$drawing$StrokeCap;

    static {
        int[] gradientMap = new int[GradientType.values().length];
        try {
            // Solid is not mapped, so its slot stays 0: the table becomes {0,1,2,3}.
            gradientMap[GradientType.GradientLinear.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gradientMap[GradientType.GradientRadial.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gradientMap[GradientType.GradientSweep.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$drawing$GradientType = gradientMap;
        int[] guideMap = new int[GuideType.values().length];
        try {
            // Here the case numbers run one above the ordinals, giving {1,2,3,4,5}.
            guideMap[GuideType.Custom.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            guideMap[GuideType.Rectangular.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            guideMap[GuideType.Circular.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            guideMap[GuideType.Third.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            guideMap[GuideType.Quarter.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$drawing$GuideType = guideMap;
        int[] capMap = new int[StrokeCap.values().length];
        try {
            // Case numbers follow this order, not the ordinal: Butt has ordinal 1 and gets 1,
            // Square has ordinal 0 and gets 2, and Round gets 3, so the table is {2,1,3}.
            capMap[StrokeCap.Butt.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            capMap[StrokeCap.Square.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            capMap[StrokeCap.Round.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$drawing$StrokeCap = capMap;
        int[] alignmentMap = new int[StrokeAlignment.values().length];
        try {
            alignmentMap[StrokeAlignment.Outer.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            alignmentMap[StrokeAlignment.Inner.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
