/*
 * Holds the server addresses and the preference file name and key that LoadingActivity writes and
 * MainActivity reads.
 */
package org.obvinia;

public class Utils {

    public static final String SERVER_URL = "http://app-server.example/echo.php";
    public static final String WEB_URL = "http://app-server.example/";
    public static final String APP_PREFERENSE = "APP_PREFERENSE";
    public static final String APP_PREFERENSE_SHOW = "show";
}
