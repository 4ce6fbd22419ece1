/*
 * Declares an empty class with no fields or methods.
 */
package com.branezo.hrms.model.user;

public class UserModel
{
}
