package com.branezo.hrms.model.shifttype;

import com.branezo.hrms.model.workcode.RootPropertyModel;

/**
 * One shift type of the list: its id and the text shown.
 */
public class ShiftType_RootPropertyModel extends RootPropertyModel {
}
