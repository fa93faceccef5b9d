package com.zalnovia.com;

/**
 * A utility class that exposes generated Bindable Fields. This lists all of the fields / methods
 * which have associated with a binding attribute. If a variable / method doesn't appear on the list,
 * add a variable or method to any class in your application with the @Bindable annotation. If it is
 * already there, simply build the project.
 * <p>
 * Using {@code BR.variableOrMethodName} instead of hardcoded integers ensures none of the assigned
 * values change unexpectedly / accidentally and is crucial for backwards compatibility.
 * <p>
 * This class is used to reference the fields in the libraries as well
 * as in the application module from a previously built apk.
 */
public class BR {
  /**
   * The unique integer ID assigned to the variable name &amp; methods with the @Bindable annotation.
   */
  public static final int _all = 0;
}
