package com.aldenor.lockScreen.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

/**
 * A message with one button that runs the dismiss action; shown over other apps when the context
 * is not an activity (the lock screen runs in a service).
 */
public class AldenorDialog {
    private final AlertDialog dialog;

    public AldenorDialog(Context context, String buttonText, CharSequence text, final Runnable onDismiss) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        onDismiss.run();
                    }
                })
                .create();
        if (!(context instanceof Activity)) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
    }

    public void show() {
        dialog.show();
    }
}
