package com.zalnovia.com;

/**
 * This empty class is used by dependent projects to determine if they are
 * using the correct version of the com.android.databinding plugin.
 * This way, we can show an error message saying "upgrade your plugin" instead
 * of the cryptic missing class error at runtime.
 */
public class DataBindingTriggerClass {
}
