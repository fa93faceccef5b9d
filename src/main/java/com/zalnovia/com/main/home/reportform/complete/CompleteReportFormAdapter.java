/*
 * Declares a class with no fields or methods of its own.
 */
package com.zalnovia.com.main.home.reportform.complete;

public class CompleteReportFormAdapter {
}
