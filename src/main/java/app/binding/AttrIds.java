package app.binding;

public abstract class AttrIds {
  /**
   * Four attribute ids kept in ascending order: CustomDigitalClock's aaColor, aaTextSize, timeColor and timeTextSize
   * (its numbers, 0x7f040002 / 0x7f040003 / 0x7f0405ca / 0x7f0405cb, can't be pinned: aapt keeps type 0x04 for
   * interpolators, so they are taken by name).
   */
  public static final int[] attrIds = ch.android.launcher.R.styleable.CustomDigitalClock;

}
