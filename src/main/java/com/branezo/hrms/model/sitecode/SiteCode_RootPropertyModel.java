package com.branezo.hrms.model.sitecode;

import com.branezo.hrms.model.workcode.RootPropertyModel;

/**
 * One site code of the list: its id and the text shown.
 */
public class SiteCode_RootPropertyModel extends RootPropertyModel {
}
