/*
 * Starts the DataService from a caller's context. The constructor checks the SDK level and context
 * and records whether the caller is a Service. start then initializes DeviceInfo, checks
 * permissions and, only when all required ones are granted, registers DataServiceImpl and starts
 * the service by class name.
 */
package com.aldenor.lockScreen;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.aldenor.Ioc.DependencyManager;
import com.aldenor.infra.logging.Logger;
import com.aldenor.infra.utils.DeviceInfo;
import com.aldenor.infra.utils.PermissionUtils;
import com.aldenor.lockScreen.service.DataServiceImpl;
import com.aldenor.shell.IServiceController;
import com.aldenor.thirdParty.com.nullwire.trace.ExceptionHandler;

public class HomeBaseStarter {
    private boolean isActivityContext;
    private Context applicationContext;

    public HomeBaseStarter(Context context) {
        Logger.info("HomeBaseStarter created");

        // On an SDK below FROYO or with a null context, only an error is logged;
        // applicationContext stays null and isActivityContext false.
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO){
            Logger.error("Cant run on sdk version " + android.os.Build.VERSION.SDK_INT + " SDK is available only from Android SDK : " + android.os.Build.VERSION_CODES.FROYO);
        }else if (context == null) {
            Logger.error("Context is null, Make sure you send a valid context parameter");
        } else {
            this.applicationContext = context.getApplicationContext();
            ExceptionHandler.register(context, "http://exception.service.example/exception/");
            // True for any context that is not a Service, such as an Activity or the Application
            // itself.
            isActivityContext = !Service.class.isAssignableFrom(context.getClass());
        }
    }

    public void start() {
        Logger.info("HomeBaseStarter start");
        // DeviceInfo is initialized even when permissions turn out to be missing.
        DeviceInfo.initialize(applicationContext);
        if (!PermissionUtils.hasRequiredPermissions(this.applicationContext)) {
            Logger.error("Following permissions are missing : " + PermissionUtils.getMissingPermissions(this.applicationContext).toString());
        } else {
            DependencyManager.register(IServiceController.class, "com.aldenor.lockScreen.service.DataService", DataServiceImpl.class);
            Intent intent = new Intent().setClassName(this.applicationContext, "com.aldenor.lockScreen.service.DataService");
            intent.putExtra("isActivityContext", this.isActivityContext);
            this.applicationContext.startService(intent);
        }
    }
}
