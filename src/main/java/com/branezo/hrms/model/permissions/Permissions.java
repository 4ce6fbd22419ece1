package com.branezo.hrms.model.permissions;

import com.branezo.hrms.constants.JSONTags;

/**
 * The "permissions" object of the login reply; the app reads none of its entries.
 */
public class Permissions implements JSONTags {
}
