package com.mimelin.yemeksepeti.app.util.config;

/**
 * Holds the constants for the application. No other logic will reside in this class.
 */
public class Constants {
    /**
     * HTTP protocol used in the app.
     */
    public static final String DEFAULT_HTTP_PROTOCOL = "https:";


    /**
     * Client OS name of the app.
     */
    public static final String CLIENT_OS_NAME = "RestAppAnd";

    /*
        When building the image url for the response, we are appending
        a '_big' to the filename to select the image size.
     */
    public static final String IMAGE_DOWNLOAD_SIZE_KEY = "_big";

    /**
     * Request code for the online payment screen result. A result handler matches it against the
     * code returned, so it must stay unique among the app's request codes.
     */
    public static final int REQUEST_CODE_ONLINE_PAYMENT = 1001;

    /**
     * Private constructor keeps this constants holder from being instantiated.
     */
    private Constants() {}

}
