/*
 * Shows the EULA with the app's name and icon and records the user's answer. onCreate reports and
 * flushes an app-started event, prepares a TermsAnsweredEvent set to -1 and builds the layout.
 * onTermsAnswered broadcasts the result, stores TERMS_ANSWER and a timestamp, and reports the
 * event. On accept in SDK mode it restarts the application service; on decline it stops the
 * service and the ServiceController. Both branches finish the activity, while back finishes
 * without recording any answer.
 */
package com.aldenor.lockScreen.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.events.AppStartedEvent;
import com.aldenor.events.TermsAnsweredEvent;
import com.aldenor.infra.context.ContextProvider;
import com.aldenor.infra.controllers.ActivityController;
import com.aldenor.infra.logging.Logger;
import com.aldenor.infra.logging.events.EventReporter;
import com.aldenor.infra.persistence.PreferenceStore;
import com.aldenor.infra.utils.AppIdentity;
import com.aldenor.infra.utils.bitmaps.BitmapUtils;
import com.aldenor.infra.utils.display.DisplayUtils;
import com.aldenor.lockScreen.service.ServiceController;
import com.aldenor.lockScreen.service.ServiceStarter;
import com.aldenor.lockScreen.ui.layouts.EulaLayout;
import com.aldenor.lockScreen.ui.layouts.EulaListener;

import java.util.Calendar;
import java.util.Date;

public class TermsActivity extends ActivityController implements EulaListener {
    /**
     * Prefixed to the start-time log line in onCreate.
     */
    public static String logTag = "TermsAndConditionsActivity";
    private EulaLayout eulaLayout;
    /**
     * Milliseconds since the epoch, set in onCreate and only logged.
     */
    long startTime;
    /**
     * Created in onCreate; onTermsAnswered uses it and needs onCreate to have run first.
     */
    private TermsAnsweredEvent termsEvent;

    private void sendInitialEvents() {
        EventReporter.getInstance().report(new AppStartedEvent());
        // Flushed so that the start event goes out right away, before the user answers.
        EventReporter.getInstance().flush();
    }

    private void sendEulaBroadcast(String data) {
        // The extras are EULA, set to "ACCEPTED" or "DECLINED", and PACKAGE_NAME, the host's
        // package.
        Intent it = new Intent("com.aldenor.homebasesdk.action.EVENT");
        it.putExtra("EULA", data);
        it.putExtra("PACKAGE_NAME", activity.getPackageName());
        activity.sendBroadcast(it);
    }

    @Override
    public void onTermsAnswered(boolean isAccepted) {

        if (isAccepted) {
            // User accepted the terms of service
            sendEulaBroadcast("ACCEPTED");
            Logger.log("terms accepted - pressed");
            // Accept is stored as 1 here and also sent as answer 1 in the event.
            DependencyManager.resolve(PreferenceStore.class).put("TERMS_ANSWER", 1);

            // The answer time in milliseconds, written in both branches.
            DependencyManager.resolve(PreferenceStore.class).put("TERMS_ANSWERED_TIMESTAMP", Calendar.getInstance().getTimeInMillis());

            // The event's date is the time of the answer, not when the screen opened.
            termsEvent.setDate(new Date());
            termsEvent.setAnswer(1);


            Logger.log("SDK mode :  sends accept terms event");
            EventReporter.getInstance().report(termsEvent);

            Logger.log("SDK mode : sends first run event");
            // Flushes so the terms event is sent now.
            EventReporter.getInstance().flush();

            // The service is restarted only in SDK mode; otherwise accepting only records the
            // answer.
            if (DependencyManager.resolve(AppIdentity.class).isSdkMode())

            {
                Logger.log("terms accepted - Build the intent for starting the application service");

                // Build the intent for starting the application service.
                Intent serviceIntent = ServiceStarter.buildIntent(DependencyManager.resolve(ContextProvider.class).getContext());
                // Get the application context.
                Context context = DependencyManager.resolve(ContextProvider.class).getContext();
                // Restart the application service.
                context.stopService(serviceIntent);
                // Stopped and then started, so an already running service is restarted rather than
                // left as it was.
                context.startService(serviceIntent);
            }
        } else {
            // User declined the terms of service
            sendEulaBroadcast("DECLINED");

            // Decline is stored as 2 in preferences but sent as answer 0 in the event below.
            DependencyManager.resolve(PreferenceStore.class).put("TERMS_ANSWER", 2);

            DependencyManager.resolve(PreferenceStore.class).put("TERMS_ANSWERED_TIMESTAMP", Calendar.getInstance().getTimeInMillis());
            // The service is stopped through an explicit intent built from its class name.
            Intent intent = new Intent().setClassName(activity, "com.aldenor.lockScreen.service.HomeBaseService");

            activity.stopService(intent);
            ServiceController service = DependencyManager.resolve(ServiceController.class);
            // Only stopped when the dependency resolves to an instance.
            if (service != null) {
                service.stop();
            }

            termsEvent.setDate(new Date());
            termsEvent.setAnswer(0);
            EventReporter.getInstance().report(termsEvent);
            EventReporter.getInstance().flush();
        }
        // Runs after either branch, so each answer closes the screen.
        activity.finish();


    }


    @Override
    public View getContentRoot() {
        // Null until onCreate builds the layout.
        return eulaLayout;
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);

        sendInitialEvents();
        // -1 marks the event as unanswered until onTermsAnswered sets 1 or 0.
        termsEvent = new TermsAnsweredEvent(-1);

        startTime = new Date().getTime();

        Logger.log(logTag + " : " + startTime);

        // Get application name.
        String applicationName = activity.getApplicationContext().getApplicationInfo().loadLabel(activity.getApplicationContext().getPackageManager()).toString();
        // Get application icon.
        Bitmap icon = BitmapUtils.fromDrawable(activity.getApplicationContext().getApplicationInfo().loadIcon(activity.getApplicationContext().getPackageManager()), DisplayUtils.scaleWidth(100.0F), DisplayUtils.scaleHeight(100.0F), true);
        // Show the eula layout.
        eulaLayout = new EulaLayout(activity, this, applicationName, icon);
        activity.setContentView(eulaLayout);
    }

    @Override
    public void onBackPressed() {
        // Leaves without writing TERMS_ANSWER, broadcasting or reporting an answer.
        activity.finish();
    }
}
