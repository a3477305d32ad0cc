package com.aldenor.shell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.controllers.ActivityController;
import com.aldenor.infra.ui.ControllerManager;
import com.aldenor.infra.ui.DefaultControllerManager;

/**
 * An activity that forwards its lifecycle to the controller named by the "controllerClassName"
 * extra, or else to the one registered under its own class name. An ActivityController gets a
 * controller stack, and the steps go to the controller on top of it.
 */
public class ShellActivity extends Activity {
    private IActivityController controller;
    private ControllerManager manager;

    private IActivityController current() {
        return manager != null ? manager.getCurrent() : controller;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String controllerClassName = getIntent().getStringExtra("controllerClassName");
        try {
            controller = controllerClassName != null
                    ? (IActivityController) Class.forName(controllerClassName).getDeclaredConstructor().newInstance()
                    : DependencyManager.resolve(IActivityController.class, getClass().getName());
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + controllerClassName, e);
        }
        if (controller instanceof ActivityController) {
            manager = new DefaultControllerManager(this, (ActivityController) controller);
        }
        controller.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        current().onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        current().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        current().onDestroy();
    }

    @Override
    public void onBackPressed() {
        current().onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        current().onActivityResult(requestCode, resultCode, data);
    }
}
