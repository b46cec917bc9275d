package choices;

/**
 * A smartspace provider in the provider order list (app.launcher.picker.ProviderItem): kind 0 is
 * shown by its name, any other kind by its label.
 */
public final class ChoiceListBuilder {
   public final int kind;
   public final Object name;
   public final Object label;

   public ChoiceListBuilder(int kind, Object name, Object label) {
      this.kind = kind;
      this.name = name;
      this.label = label;
   }
}
