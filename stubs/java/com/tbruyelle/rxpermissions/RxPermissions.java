// Stand-in for RxPermissions 0.x (com.tbruyelle.rxpermissions): request() asks the system for the
// permissions not yet granted (when the context is an Activity) and emits, as an RxJava 1
// Observable, whether all of them are granted afterwards.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            List<String> missing = notGranted(permissions);
            if (!missing.isEmpty() && context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context,
                        missing.toArray(new String[0]), REQUEST_CODE);
                // requestPermissions returns before the user answers, so this check still finds
                // them missing. A first ask therefore emits false, while RxPermissions waits for
                // the answer.
                missing = notGranted(permissions);
            }
            return missing.isEmpty();
        });
    }

    private List<String> notGranted(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
