package app.binding;

public abstract class AttrIds {
  /**
   * Four attribute ids kept in ascending order.
   */
  public static final int[] attrIds = new int[]{2130968578, 2130968579, 2130970058, 2130970059};

}
