/*
 * Reads the stored show flag, which defaults to false when absent, and switches on it: when true
 * the close button is visible and opens ImageSlidingActivity, and when false the button is
 * invisible and the banner opens WebActivity instead.
 */
package org.obvinia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class MainActivity extends AppCompatActivity {

    private ImageView banner;
    private ImageView close_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        banner = findViewById(R.id.banner);
        close_button = findViewById(R.id.close_button);

        SharedPreferences pref = getSharedPreferences(Utils.APP_PREFERENSE, MODE_PRIVATE);
        boolean show = pref.getBoolean(Utils.APP_PREFERENSE_SHOW, false);

        if (show) {
            close_button.setVisibility(View.VISIBLE);
        } else {
            close_button.setVisibility(View.INVISIBLE);
        }

        // The listener is attached in both cases, but an invisible view receives no taps.
        close_button.setOnClickListener(v -> {

            startActivity(new Intent(this, ImageSlidingActivity.class));
        });

        if (!show) {
            banner.setOnClickListener(v -> {

                startActivity(new Intent(this, WebActivity.class));
            });
        }
    }
}
