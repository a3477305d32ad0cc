/*
 * Keeps the controllers in a stack list and their request codes in a parallel list of the same
 * length; the root's code is 0. start pushes a controller, then creates and resumes it. pop stops
 * the top controller and brings back the one below it. finish passes data back to the root under
 * the top controller's request code.
 */
package com.aldenor.infra.ui;

import android.app.Activity;
import android.content.Intent;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.controllers.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The controller stack of one shell activity; the root is at the bottom. It registers itself as
 * the ControllerManager.
 */
public class DefaultControllerManager implements ControllerManager {
    private final Activity activity;
    private final List<ActivityController> stack = new ArrayList<ActivityController>();
    private final List<Integer> requestCodes = new ArrayList<Integer>();

    public DefaultControllerManager(Activity activity, ActivityController root) {
        this.activity = activity;
        stack.add(root);
        requestCodes.add(0);
        DependencyManager.registerSingleton(ControllerManager.class, this);
    }

    @Override
    public void start(ActivityController controller, int requestCode, Intent intent) {
        stack.add(controller);
        requestCodes.add(requestCode);
        // A null intent gives the controller a null Bundle rather than empty extras.
        controller.onCreate(activity, intent != null ? intent.getExtras() : null);
        controller.onResume();
    }

    @Override
    public ActivityController getCurrent() {
        return stack.get(stack.size() - 1);
    }

    @Override
    public void pop() {
        // When only the root is left, pop does nothing, so the root is never removed.
        if (stack.size() > 1) {
            getCurrent().onStop();
            stack.remove(stack.size() - 1);
            requestCodes.remove(requestCodes.size() - 1);
            // The uncovered controller's content root becomes the activity's view again before
            // that controller resumes.
            activity.setContentView(getCurrent().getContentRoot());
            getCurrent().onResume();
        }
    }

    @Override
    public void finish(Intent data) {
        // When only the root is on the stack, finish closes the activity and data is not
        // delivered.
        if (stack.size() == 1) {
            activity.finish();
        } else {
            // Example: after start(c, 7, i) the codes are [0, 7], so finish(data) calls
            // root.onActivityResult(7, RESULT_OK, data).
            stack.get(0).onActivityResult(requestCodes.get(requestCodes.size() - 1), Activity.RESULT_OK, data);
        }
    }

    @Override
    public void finish() {
        finish(null);
    }
}
