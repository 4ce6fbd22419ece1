/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.branezo.hrms.model.company;

public class CompanyModel {
}
