package com.branezo.hrms.model.membershiptype;

import com.branezo.hrms.model.workcode.RootPropertyModel;

/**
 * One membership type of the list: its id and the text shown.
 */
public class Membership_RootPropertyModel extends RootPropertyModel {
}
