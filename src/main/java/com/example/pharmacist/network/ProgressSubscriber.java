package com.example.pharmacist.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import rx.Subscriber;

/**
 * Shows a progress dialog while a request runs and a toast when it fails; the caller gives onNext.
 */
public abstract class ProgressSubscriber<T> extends Subscriber<T> {

    private final Context context;
    private ProgressDialog dialog;

    public ProgressSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        dialog = ProgressDialog.show(context, null, "加载中...");
    }

    @Override
    public void onCompleted() {
        dialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        dialog.dismiss();
        Toast.makeText(context, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
