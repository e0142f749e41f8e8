/*
 * Fixed int ids: _all is 0 and isADB is 1.
 */
package com.b1.remote;

/** Data-binding variable ids of this module, as DataBinderMapperImpl names them. */
public class BR {
  public static final int _all = 0;

  public static final int isADB = 1;
}
