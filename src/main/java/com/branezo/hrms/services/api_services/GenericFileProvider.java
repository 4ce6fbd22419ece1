/*
 * Subclasses the support library's FileProvider and adds no behaviour of its own.
 */
package com.branezo.hrms.services.api_services;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
