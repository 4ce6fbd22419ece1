/*
 * Holds the integer ids of data binding properties, of which only _all, id 0, exists.
 */
package com.branezo.hrms;

public class BR {
  public static final int _all = 0;
}
