/*
 * Holds the full name of the app's C2D_MESSAGE permission as a constant.
 */
package com.dorvator.muhammad.dailyscheduleapp;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.dorvator.muhammad.dailyscheduleapp.permission.C2D_MESSAGE";
  }
}
