package com.velritia.rrdcustomize.main.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.velritia.rrdcustomize.R;

/**
 * 主界面
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
