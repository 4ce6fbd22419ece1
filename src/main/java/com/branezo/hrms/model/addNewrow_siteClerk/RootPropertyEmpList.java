package com.branezo.hrms.model.addNewrow_siteClerk;

import com.branezo.hrms.model.workcode.RootPropertyModel;

/**
 * One suggested employee, by member number of the list: its id and the text shown.
 */
public class RootPropertyEmpList extends RootPropertyModel {
}
