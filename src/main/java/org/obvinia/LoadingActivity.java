/*
 * Shows a loading screen while it fetches a text answer from the server, saves a boolean derived
 * from that answer in private shared preferences, then opens MainActivity and finishes itself. The
 * network callback runs off the UI thread, so each outcome posts its work back with runOnUiThread.
 * A failed request skips the preference write and leaves any earlier stored value in place.
 */
package org.obvinia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoadingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        // send request to server and get flag
        Request request = new Request.Builder()
                .url(Utils.SERVER_URL)
                .build();

        OkHttpClient client = new OkHttpClient();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    startActivity(new Intent(LoadingActivity.this, MainActivity.class));
                    finish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on the callback thread because string() does blocking I/O, and the body can
                // be consumed only once.
                final String answer = response.body().string();
                LoadingActivity.this.runOnUiThread(() -> {
                    boolean show = false;
                    // Matching is by substring and "true" is checked first, so "truefalse" gives
                    // true, while a body containing neither word leaves show false.
                    if (answer.contains("true")) {
                        show = true;
                    } else if (answer.contains("false")) {
                        show = false;
                    }

                    SharedPreferences pref = getSharedPreferences(Utils.APP_PREFERENSE, MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putBoolean(Utils.APP_PREFERENSE_SHOW, show);
                    // commit() writes synchronously, so the value is stored before MainActivity
                    // starts and reads the same key.
                    edit.commit();

                    startActivity(new Intent(LoadingActivity.this, MainActivity.class));
                    finish();
                });

            }
        });


    }
}
