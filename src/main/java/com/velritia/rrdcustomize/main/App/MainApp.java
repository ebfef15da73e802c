/*
 * Application subclass that stores the application context in a static field for code without a
 * Context, initialises Fresco once at startup and provides logout. logout clears the account and
 * bank-card caches, then relaunches MainActivity as the only activity in a fresh task.
 */
package com.velritia.rrdcustomize.main.App;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.velritia.rrdcommon.business.manager.AccountManager;
import com.velritia.rrdcommon.business.withdraw.model.BankCardManager;
import com.velritia.rrdcustomize.main.view.activity.MainActivity;

/**
 * 应用入口
 */
public class MainApp extends Application {

    /**
     * Set in onCreate; getContext returns null before then.
     */
    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // 图片加载，不使用 Fresco 的 native 解码
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .experiment().setNativeCodeDisabled(true)
                .build());
    }

    /**
     * 退出登录：清除账号和银行卡缓存，回到主界面并清空页面栈
     */
    public static void logout(Activity activity) {
        AccountManager.getInstance().cleanCache();
        BankCardManager.getInstance().clearCardList();
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back cannot
        // return to logged-in pages.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
