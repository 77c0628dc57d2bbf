/*
 * Opens MainActivity once under Robolectric, waits until the title has text and prints title,
 * author and content; it asserts nothing, so it fails only on a crash or on the ten-second timeout
 * in Ui.waitFor.
 */
package com.valdafen.modernpoem;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: MainActivity in Robolectric; prints the first poem it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.poem_Title);
        Ui.waitFor(() -> title.length() > 0);
        System.out.println(title.getText());
        System.out.println(((TextView) activity.findViewById(R.id.poem_author)).getText());
        System.out.println(((TextView) activity.findViewById(R.id.poem_content)).getText());
    }
}
