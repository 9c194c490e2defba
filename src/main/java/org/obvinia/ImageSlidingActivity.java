/*
 * Inflates the slideshow layout; the tests expect its root to be a ViewFlipper that advances
 * without input.
 */
package org.obvinia;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the images as a slideshow.
 */
public class ImageSlidingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_sliding);
    }
}
