/*
 * Holds the server address parts, the HTTP header names the client sends and a document viewer
 * prefix.
 */
package com.branezo.hrms.constants;

/**
 * Api constants includes the BaseUrl,all the headers,herders values
 */
public interface APIConstants {
    String BASE_URL_IP = "203.0.113.10";

    String BASE_URL_PORT = "1077";

    String BASE_URL_BUILD = "HRMS";

    /**
     * Ends with a slash, so appending a relative endpoint path forms a full URL.
     */
    String BASE_URL = "http://" + BASE_URL_IP + ":" + BASE_URL_PORT + "/" + BASE_URL_BUILD + "/";
    String USER_NAME = "x-username";
    String PASSWORD = "x-password";
    String USER_AUTH = "x-auth-token";
    String GOOGLE_DOCS_URL = "http://drive.google.com/viewerng/viewer?embedded=true&url=";
}
