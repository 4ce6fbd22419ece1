/*
 * An empty class with no fields or methods, so it holds no data.
 */
package com.branezo.hrms.model.role;

public class RoleModel {
}
