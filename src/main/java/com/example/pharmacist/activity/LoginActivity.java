package com.example.pharmacist.activity;

import android.os.Bundle;

import com.example.pharmacist.R;
import com.example.pharmacist.base.BaseActivity;

/**
 * The app's start: its "注册" opens RegisterActivity. Logging in is not part of this code.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.tv_register).setOnClickListener(v -> startTo(RegisterActivity.class));
    }
}
