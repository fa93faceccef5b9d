/*
 * Empty bean class that declares no fields, methods or constructors.
 */
package com.zalnovia.com.main.person.role.edit.manager.bean;

public class EditRoleItem {
}
