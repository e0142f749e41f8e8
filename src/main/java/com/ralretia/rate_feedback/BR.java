/*
 * Integer ids that data binding uses to name each bindable variable. _all, which is 0, stands for
 * all of them at once.
 */
package com.ralretia.rate_feedback;

/**
 * Ids of the bindable variables of this module's layouts.
 */
public class BR {
  public static final int _all = 0;

  public static final int count = 1;

  public static final int darkMode = 2;

  public static final int position = 3;

  public static final int score = 4;

  public static final int showIcon = 5;

  public static final int text = 6;
}
