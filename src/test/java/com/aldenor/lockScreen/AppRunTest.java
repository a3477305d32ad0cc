/*
 * Launches MainActivity on the host and waits for it to settle. It screenshots each activity that
 * is not finishing and saves the log. It then checks that exactly one such activity remains and
 * that the last activity's views include the texts Lock Screen, Accept and Decline.
 */
package com.aldenor.lockScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldenor.lockScreen.activities.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: launches the app as a user would and writes a PNG of each screen
 * that shows, with the app's log, under target/app-run/.
 */
public class AppRunTest extends AppTest {

    /**
     * Collects the text of every TextView under the given view, depth-first in child order. Button
     * extends TextView, so button labels are included.
     */
    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void aNewUserEndsAtTheTermsScreen() throws Exception {
        host.launch(MainActivity.class, null);
        host.settle();
        int n = 0;
        for (Activity activity : host.activities) {
            if (!activity.isFinishing()) {
                Host.screenshot(activity.getWindow().getDecorView(), (++n) + "-" + activity.getClass().getSimpleName());
            }
        }
        Host.saveLog("start");
        Activity last = host.activities.get(host.activities.size() - 1);
        // n counts only activities that are not finishing, so 1 means the launch ended on a single
        // live screen.
        assertEquals(1, n);
        List<String> shown = texts(last.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(List.of("Lock Screen", "Accept", "Decline")));
    }
}
