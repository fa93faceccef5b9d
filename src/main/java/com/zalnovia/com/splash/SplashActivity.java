package com.zalnovia.com.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnovia.com.enterpage.EnterPageActivity;

/**
 * SplashActivity
 * Class Func: 启动页; the launcher, which hands on to the enter page at once.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, EnterPageActivity.class));
        finish();
    }
}
