package com.zalnovia.com.common.widget;

/**
 * Has no members.
 */
public class NavigationBar {
}
