package com.android.launcher3;

/**
 * The binding variable ids of this module (what the data-binding compiler writes as BR), in the order the module
 * mapper (DataBinderMapperImpl.InnerBrLookup) names them.
 */
public class BR {
  public static final int _all = 0;
  public static final int adModel = 1;
  public static final int addPlaceHolder = 2;
  public static final int callback = 3;
  public static final int ctaText = 4;
  public static final int data = 5;
  public static final int enableAd = 6;
  public static final int headerTitle = 7;
  public static final int inflatedVisibility = 8;
  public static final int isAppSelected = 9;
  public static final int lightPlaceHolder = 10;
  public static final int listener = 11;
  public static final int model = 12;
  public static final int showPreloadAds = 13;
  public static final int viewModel = 14;
  public static final int vm = 15;
}
