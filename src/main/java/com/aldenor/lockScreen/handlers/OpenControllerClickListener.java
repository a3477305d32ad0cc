/*
 * On each click, builds a new instance of the stored controller class by reflection and starts it
 * through ControllerManager.
 */
package com.aldenor.lockScreen.handlers;

import android.view.View;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.controllers.ActivityController;
import com.aldenor.infra.ui.ControllerManager;

/**
 * Opens a new controller of the given class on top of the current controller stack.
 */
public class OpenControllerClickListener implements View.OnClickListener {

    private final Class<? extends ActivityController> controllerClass;

    public OpenControllerClickListener(Class<? extends ActivityController> controllerClass) {
        this.controllerClass = controllerClass;
    }

    @Override
    public void onClick(View v) {
        ActivityController controller;
        try {
            // The class needs a no-argument constructor that can be called from here. Otherwise
            // the click throws IllegalStateException, which wraps the cause.
            controller = controllerClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + controllerClass.getName(), e);
        }
        DependencyManager.resolve(ControllerManager.class).start(controller, 0, null);
    }
}
