/*
 * Integer ids by which the layouts' bindings name each variable. The ids have gaps (1, 5, 6, 10,
 * 12 and 15 are unused) and only need to be unique. InnerBrLookup in DataBinderMapperImpl maps
 * them back to names for convertBrIdToString. _all, which is 0, means every variable at once.
 */
package com.ralretia.vn.b1_project;

/**
 * Ids of the layouts' binding variables, as the *BindingImpl classes and the Epoxy models use them.
 */
public class BR {
  public static final int _all = 0;

  public static final int clickItem = 2;

  public static final int content = 3;

  public static final int description = 4;

  public static final int idResFlag = 7;

  public static final int idResString = 8;

  public static final int ipName = 9;

  public static final int isConnected = 11;

  public static final int isDefault = 13;

  public static final int isSelect = 14;

  public static final int logoApp = 16;

  public static final int logoTv = 17;

  public static final int name = 18;

  public static final int nameTv = 19;

  public static final int onClickDonFind = 20;

  public static final int onClickItem = 21;

  public static final int onClickSkip = 22;

  public static final int pathImage = 23;

  public static final int title = 24;

  public static final int viewModel = 25;

  public static final int loading = 26;
}
