package com.branezo.hrms.constants;

/**
 * The values are listed in no numeric order. 304 comes after 308, and 226 sits near the end, so
 * the declaration order cannot serve as a sorted list. Only the codes declared here have names,
 * and any other status has to be compared as a literal. ERROR_CODE (1006) and USER_ERROR_CODE
 * (1004) have four digits, which puts them outside the three-digit HTTP status range. They
 * therefore never equal a status line value and must be compared against a code taken from
 * somewhere else. USER_ERROR_CODE pairs with GenericConstants.USER_ERROR_MESSAGE, and ERROR_CODE
 * pairs with ERROR_MESSAGE. JSONTags also declares a field named ERROR_CODE, but as the String
 * "errorCode". A class that implements both interfaces and refers to the bare name ERROR_CODE
 * fails to compile because the reference is ambiguous. It must qualify the name with the
 * interface.
 */
public interface HTTPStatusCodes {
    /*The client may continue with the request*/
    int CONTINUE = 100;
    /*The server is switching the protocol as requested by the client*/
    int SWITCHING_PROTOCOL = 101;
    /*Request received and is processing*/
    int PROCESSING = 102;
    /*
     * Success status codes
     * */
    /*The request is successful*/
    int OK = 200;
    /*The request is successful and a new resource created*/
    int CREATED = 201;
    /*The request is accepted for processing*/
    int ACCEPTED = 202;
    /*The request was successful, but returning information from another source*/
    int NON_AUTHORITATIVE_INFORMATION = 203;
    /*The request is successful, but returning no content*/
    int NO_CONTENT = 204;
    /*The request is successful, but returning no content and notifying the client to reset the document*/
    int RESET_CONTENT = 205;
    /*The server must return a specific part of the resource*/
    int PARTIAL_CONTENT = 206;
    /*Used for multiple status*/
    int MULTI_STATUS = 207;
    /*Defined inside the propstat parameter*/
    int ALREADY_REPORTED = 208;
    /*
     * Redirection status codes
     * */
    /*This status means the resources was moved permanently*/
    int MOVED_PERMANENTLY = 301;
    /*This status means the resources was found or discovered on the server but the response has been asked in different way*/
    int FOUND = 302;
    /*This status means the resource must be accessed through a proxy*/
    int USE_PROXY = 305;
    /*No longer used*/
    int SWITCH_PROXY = 306;
    /*This status means the resources located moved temporarily*/
    int TEMPORARY_REDIRECT = 307;
    /*This status means the resources located moved permanently*/
    int PERMANENTLY_REDIRECTED = 308;
    /*This status means the resources located haven't modified*/
    int NOT_MODIFIED = 304;
    /*
     * Client side error status codes
     * */
    /*The request can not be processed the server, invalid request*/
    int BAD_REQUEST = 400;
    /*The client wants to access un-authorized resource*/
    int UNAUTHORISED = 401;
    /*Payment is required to access the resource*/
    int PAYMENT_REQUIRED = 402;
    /*The client wants an access to the forbidden resource*/
    int FORBIDDEN = 403;
    /*The server cannot find the request webpage which is requested by the client without saying either is this is permanent or temporary condition*/
    int NOT_FOUND = 404;
    /*The method requested on a resources is not allowed*/
    int METHOD_NOT_ALLOWED = 405;
    /*Resource is only available the server in the accepted format*/
    int NOT_ACCEPTABLE = 406;
    /*Proxy server must authenticate before making request*/
    int PROXY_AUTHENTICATION_REQUIRED = 407;
    /*Request has timed out*/
    int REQUEST_TIME_OUT = 408;
    /*The request cannot be completed due conflicts*/
    int CONFLICT = 409;
    /*The requested page has been permanently removed from the server*/
    int GONE = 410;
    /**Server refuses to accept the request requesting Content-Length*/
    int LENGTH_REQUIRED = 411;
    /**Precondition as mentioned in the request header failed*/
    int PRECONDITION_FAILED = 412;
    /**Request entity_list is larger than specified*/
    int PAY_LOAD_TOO_LARGE = 413;
    /**URI that requested by the client is too and server is refused to accept it*/
    int URI_TOO_LONG = 414;
    /**Media format of the requested data is not supported by the server*/
    int UNSUPPORTED_MEDIA_TYPE = 415;
    /**Requested data is not satisfiable*/
    int RANGE_NOT_SATISFIABLE = 416;
    /**The expectation indicated by the Expect-Request-header field can not be met by the server*/
    int EXPECTATION_FAILED = 417;
    /**The request was directed at a server that is not able to produce a response*/
    int MISDIRECTED_REQUEST = 421;
    /**The server understands the content-type of request entity_list but finds incompatible syntax*/
    int UNPROCESSABLE_ENTITY = 422;
    /**The requested resource is locked*/
    int LOCKED = 423;
    /**If one action from one request fails the server automatically terminates other actions*/
    int FAILED_DEPENDENCY = 424;
    /**The client should switch to a different protocol*/
    int UPGRADE_REQUIRED = 426;
    /**Server requires client to send preconditional requests*/
    int PRECONDITION_REQUIRED = 428;
    /**The client has sent too many requests within a predefined time period*/
    int TOO_MANY_REQUEST = 429;
    /**The server refuses to accept the request since the request header fields are too large*/
    int REQUEST_HEADER_FIELDS_TOO_LARGE = 431;
    /**The server denies access to the requested content due to legal reasons*/
    int UNAVAILABLE_FOR_LEGAL_REASONS = 451;
    /*
     * Server side error status codes
     * */
    /*The server encountered an unexpected condition*/
    int INTERNAL_SERVER_ERROR = 500;
    /*Request is not supported the server*/
    int NOT_IMPLEMENTED = 501;
    /*The server has acted as the proxy and received the error response from the upstream server*/
    int BAD_GATEWAY = 502;
    /**The server doesn't have the capacity to process the request because of the maintenance*/
    int SERVICE_UNAVAILABLE = 503;
    /**Didn't receive the response from the upstream server after acting as the proxy*/
    int GATEWAY_TIME_OUT = 504;
    /**The HTTP version used in the request is not supported by the server*/
    int HTTP_VERSION_NOT_SUPPORTED = 505;
    /**The server has an internal recursive request and resulted toc circular reference*/
    int VARIANT_ALSO_NEGOTIATES = 506;
    /**The server has an unable the store the representation needed to complete the request*/
    int INSUFFICIENT_STORAGE = 507;
    /**The server detected an infinite loop while processing the request*/
    int LOOP_DETECTED = 508;
    /**Further extensions to the request are required for it to be fulfilled*/
    int NOT_EXTENDED = 510;
    /**The client needs to authenticate to gain the network access of the server response*/
    int NETWORK_AUTHENTICATION_REQUIRED = 511;

    /**
     * The server has fulfilled a GET request for the resource, and the response is a representation of the result of one or
     * more instance-manipulations applied to the current instance.
     */
    int IM_USED = 226;

    /**
     * Any error occurred in the application while loading data
     */

    int ERROR_CODE = 1006;

    // While entry invalid user name it will return the 1004 error code .
    int USER_ERROR_CODE = 1004;
}
