/*
 * Drives the terms screen that MainActivity opens while no answer is stored. Accept stores 1 and
 * Decline stores 2, and each broadcasts an EULA extra and posts events to the event bucket. Back
 * stores nothing. openTerms launches and takes the newest activity, answer(Activity, String)
 * clicks a button by its text and settles, and events reads the bucket posts added after a count
 * taken before the test acted.
 */
package com.aldenor.lockScreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.infra.utils.AppIdentity;
import com.aldenor.lockScreen.activities.MainActivity;
import com.aldenor.lockScreen.service.ServiceStarter;

import org.json.JSONObject;
import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The terms screen's answers and the events it posts to the bucket. */
public class TermsTest extends AppTest {
    static final String HOME = "com.aldenor.lockScreen.service.HomeBaseService";

    /**
     * Host.posted throws a checked IOException; wrapping it lets bucket() run inside the waitFor
     * lambda.
     */
    static List<String> bucket() {
        try {
            return Host.posted("bucket.vendor.example/AppServices.asmx/RegisterEventBucket");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** "event answer" of each event posted after the first n posts, once there are n + count. */
    static List<String> events(int n, int count) throws Exception {
        // Waits for at least n + count posts but returns every post after the first n. For
        // example, with 3 posts before and count 2, it waits for 5, and a sixth post that has
        // already arrived also appears, failing an exact list comparison.
        Host.waitFor(() -> bucket().size() >= n + count);
        List<String> events = new ArrayList<>();
        for (String body : bucket().subList(n, bucket().size())) {
            // Only the first entry of each body's events array is read. optString gives "" when
            // there is no answer, hence entries like "AppStartedEvent " with a trailing space.
            JSONObject event = new JSONObject(body).getJSONArray("events").getJSONObject(0);
            events.add(event.getString("event") + " " + event.optString("answer"));
        }
        return events;
    }

    Activity openTerms() throws Exception {
        host.launch(MainActivity.class, null);
        host.settle();
        // The terms screen is taken to be the most recently launched activity.
        return host.activities.get(host.activities.size() - 1);
    }

    int answer() {
        return DependencyManager.resolve(PreferenceStore.class).getInt("TERMS_ANSWER", 0);
    }

    void answer(Activity terms, String button) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        terms.getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        // When several views carry the text, the last match is the one clicked.
        found.get(found.size() - 1).performClick();
        host.settle();
        // Every answer, Accept or Decline, finishes the screen.
        assertTrue(terms.isFinishing());
    }

    boolean bootStartsTheService() throws Exception {
        host.app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        host.settle();
        return host.services.containsKey(HOME);
    }

    String eula() {
        List<Intent> sent = shadowOf(host.app).getBroadcastIntents();
        // EULA extra of the most recent broadcast the app sent, that is, the one sent by the
        // answer.
        return sent.get(sent.size() - 1).getStringExtra("EULA");
    }

    @Test
    public void acceptStoresOneAndPostsTheEvents() throws Exception {
        int n = bucket().size();
        answer(openTerms(), "Accept");
        assertEquals(1, answer());
        assertTrue(host.app.getSharedPreferences("app_prefs", 0).getLong("TERMS_ANSWERED_TIMESTAMP", 0) > 0);
        assertEquals("ACCEPTED", eula());
        assertEquals(List.of("AppStartedEvent ", "TermsAnsweredEvent 1"), events(n, 2));
        // Accept alone does not start HomeBaseService outside SDK mode; a boot broadcast does once
        // answer 1 is stored.
        assertFalse(host.services.containsKey(HOME));
        assertTrue(bootStartsTheService());
    }

    // Back leaves the terms unanswered, so the next start shows them again; decline stops the service
    // and keeps it from starting on boot.
    @Test
    public void backLeavesNoAnswerAndDeclineStopsTheService() throws Exception {
        int n = bucket().size();
        Activity terms = openTerms();
        // Back stores no answer, so the second openTerms shows the screen again and posts a second
        // AppStartedEvent.
        terms.onBackPressed();
        assertTrue(terms.isFinishing());
        assertEquals(0, answer());
        // Starts the service by hand, so the test can check that Decline stops it.
        host.app.startService(ServiceStarter.buildIntent(host.app));
        answer(openTerms(), "Decline");
        assertEquals(2, answer());
        assertEquals("DECLINED", eula());
        assertFalse(host.services.containsKey(HOME));
        // Decline stores 2 locally, but the posted TermsAnsweredEvent carries answer 0.
        assertEquals(List.of("AppStartedEvent ", "AppStartedEvent ", "TermsAnsweredEvent 0"), events(n, 3));
        assertFalse(bootStartsTheService());
    }

    @Test
    public void acceptInSdkModeStartsTheService() throws Exception {
        Activity terms = openTerms();
        // Registered after the screen is open, so only the Accept handling, which resolves
        // AppIdentity after this point, sees SDK mode and starts the service.
        DependencyManager.registerSingleton(AppIdentity.class, new AppIdentity(host.app) {
            public boolean isSdkMode() {
                return true;
            }
        });
        answer(terms, "Accept");
        assertTrue(host.services.containsKey(HOME));
    }
}
