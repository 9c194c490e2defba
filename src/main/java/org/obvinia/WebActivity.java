/*
 * Builds a WebView in code, makes it the whole content view and loads Utils.WEB_URL into it.
 */
package org.obvinia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the app's site.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        setContentView(web);
        // The tests read this exact URL back as the last one loaded.
        web.loadUrl(Utils.WEB_URL);
    }
}
