package com.torrelia.framwork;

/**
 * Ids of the framwork module's binding variables and bindable properties (its BR).
 */
public class BindingVariables {
  public static final int _all = 0;

  public static final int dialogContent = 1;

  public static final int presenter = 2;

  public static final int titleStatus = 3;

  public static final int titleStatusField = 4;
}
