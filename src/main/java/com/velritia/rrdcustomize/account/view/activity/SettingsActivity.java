/*
 * Settings screen that shows the cached account profile, region, app version, a
 * message-notification switch and the cache size. It also offers actions that change the avatar,
 * nickname and region through the presenter, and opens web pages for phone, delivery address and
 * about. Presenter results return through the ISettingsView callbacks, and each one updates only
 * its matching view. The notification switch is kept locally as "1" or "0" under message_notify.
 * The cache size comes from a recursive walk of getCacheDir.
 */
package com.velritia.rrdcustomize.account.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chinatelecom.dialoglibrary.listener.OnBtnClickL;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velritia.rrdcommon.base.view.activity.BaseActivity;
import com.velritia.rrdcommon.business.account.model.AccountInfo;
import com.velritia.rrdcommon.business.manager.AccountManager;
import com.velritia.rrdcommon.utils.AppTools;
import com.velritia.rrdcommon.utils.CacheUtil;
import com.velritia.rrdcommon.utils.ExceptionUtil;
import com.velritia.rrdcommon.utils.StringUtil;
import com.velritia.rrdcommon.widget.BaseToast;
import com.velritia.rrdcommon.widget.CommonDialogsInBase;
import com.velritia.rrdcommon.widget.SwitchButton;
import com.velritia.rrdcommon.widget.addresspicker.AddressPickTask;
import com.velritia.rrdcommon.widget.addresspicker.entity.City;
import com.velritia.rrdcommon.widget.addresspicker.entity.County;
import com.velritia.rrdcommon.widget.addresspicker.entity.Province;
import com.velritia.rrdcustomize.R;
import com.velritia.rrdcustomize.account.presenter.SettingsPresenter;
import com.velritia.rrdcustomize.account.view.Iview.ISettingsView;
import com.velritia.rrdcustomize.main.App.MainApp;
import com.velritia.rrdcustomize.main.constant.URLConstant;
import com.velritia.rrdcustomize.main.view.activity.WebActivity;

import java.io.File;

/**
 * 设置：账号信息、头像、昵称、地区、消息通知、版本、缓存、退出登录
 */
public class SettingsActivity extends BaseActivity<ISettingsView, SettingsPresenter> implements ISettingsView, AddressPickTask.Callback {

    /**
     * Request code that ties onActivityResult back to the image picker started in updateUserPic.
     */
    static final int REQUEST_PICK_IMAGE = 1;

    SimpleDraweeView imgAccountHead;
    ImageView imgArrow;
    ImageView imgArrow1;
    ImageView imgArrow3;
    ImageView imgArrow4;
    ImageView imgArrow5;
    TextView txtNickName;
    TextView txtAccount;
    TextView txtPhone;
    TextView txtSex;
    TextView txtArea;
    TextView txtVersion;
    TextView txtCache;
    SwitchButton switchMessage;

    /**
     * Created lazily on the first region pick and then reused, so its loaded data carries over
     * between picks.
     */
    private AddressPickTask mAddressPickTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected SettingsPresenter createPresenter() {
        return new SettingsPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        getBaseActionBar().customNavigationBarWithBackBtn("设置");
        AccountInfo info = AccountManager.getInstance().getUserInfo();
        // Profile fields are filled only when user info is cached; region, version and cache size
        // are shown either way.
        if (info != null) {
            imgAccountHead.setImageURI(URLConstant.parseImageUrl(info.getAvatar()));
            txtNickName.setText(info.getName());
            txtAccount.setText(info.getAccount());
            txtPhone.setText(info.getPhone());
            txtSex.setText(info.getSex());
        }
        txtArea.setText(AccountManager.getInstance().getRegion());
        txtVersion.setText(getVersionName());
        // The switch is on unless the stored value is exactly "0"; a missing entry defaults to
        // "1", so notifications start enabled.
        switchMessage.setChecked(!"0".equals(CacheUtil.getCache("message_notify", "1")));
        // Registered after the initial state is applied; each later change stores "1" or "0".
        switchMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CacheUtil.putCache("message_notify", isChecked ? "1" : "0");
            }
        });
        showCacheSize();
    }

    private String getVersionName() {
        try {
            // versionName of the installed package; an empty string is returned if the lookup
            // fails, and onGetVersion splits that like any other version.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    void updateUserPic() {
        // ACTION_GET_CONTENT with an image MIME type lets any picker app return a content URI for
        // the chosen image.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for this request code, a successful result and a non-null URI; a cancelled
        // pick does nothing.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // Reads the whole picked image into memory and sends it as one unbroken Base64
                // string; any read or encode error is handed to ExceptionUtil.
                byte[] image = AppTools.readAll(getContentResolver().openInputStream(data.getData()));
                mPresenter.uploadAvatar(Base64.encodeToString(image, Base64.NO_WRAP));
            } catch (Exception e) {
                ExceptionUtil.showException(e);
            }
        }
    }

    void toModifyNickName() {
        // Prefilled with the nickname currently shown.
        final EditText edtName = new EditText(this);
        edtName.setText(txtNickName.getText());
        new AlertDialog.Builder(this)
                .setTitle("修改昵称")
                .setView(edtName)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name is trimmed first; a blank entry shows a toast and sends
                        // nothing, and the dialog still closes.
                        String name = edtName.getText().toString().trim();
                        if (StringUtil.isEmpty(name)) {
                            BaseToast.showShort("昵称不能为空");
                        } else {
                            mPresenter.modifyNickName(name);
                        }
                    }
                })
                .show();
    }

    void modifyPhone() {
        WebActivity.start(this, URLConstant.PHONE_URL, "修改手机号");
    }

    void toDeliveryAddress() {
        WebActivity.start(this, URLConstant.ADDRESS_URL, "收货地址");
    }

    void toAboutActivity() {
        WebActivity.start(this, URLConstant.ABOUT_URL, "关于我们");
    }

    void selectAddress() {
        // Lazy creation keeps a single task for the life of this activity.
        if (mAddressPickTask == null) {
            mAddressPickTask = new AddressPickTask(this, this);
        }
        // The picker opens only once the task reports its data is loaded; until then a tap has no
        // effect.
        if (mAddressPickTask.hasData()) {
            mAddressPickTask.showPicker();
        }
    }

    @Override
    public void onAddressInitFailed() {
        BaseToast.showShort("数据初始化失败");
    }

    @Override
    public void onAddressPicked(Province province, City city, County county) {
        // Sends the province and city ids plus a space-joined name of all three levels, e.g.
        // province A, city B, county C give "A B C"; the county id is not sent.
        mPresenter.saveArea(province.getArea_id(), city.getArea_id(), province.getName() + " " + city.getName() + " " + county.getName());
    }

    void updateApp() {
        // The server's version comes back through onGetVersion.
        mPresenter.checkVersion();
    }

    void clearCache() {
        // Clears Fresco's image caches, then empties the app cache directory without removing the
        // directory itself, then measures it again for the label.
        Fresco.getImagePipeline().clearCaches();
        deleteFiles(getCacheDir());
        showCacheSize();
        BaseToast.showShort("缓存已清除");
    }

    void logout() {
        // Two-button confirmation; only the confirm button has a listener, which dismisses the
        // dialog and then logs out through MainApp.
        new CommonDialogsInBase().displayTwoBtnDialog(this, null, "取消", "确定", "确定退出登录吗", null, new OnBtnClickL() {
            @Override
            public void onBtnClick(DialogInterface dialog) {
                dialog.dismiss();
                MainApp.logout(SettingsActivity.this);
            }
        });
    }

    private void showCacheSize() {
        // Bytes divided by 1024 and shown to one decimal, e.g. 153600 bytes shows "150.0KB".
        txtCache.setText(String.format("%.1fKB", size(getCacheDir()) / 1024f));
    }

    private static long size(File file) {
        // A file adds its own length; a directory adds the sizes of its children. listFiles
        // returns null for plain files or unreadable directories, which ends the recursion.
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    private static void deleteFiles(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first because File.delete fails on a non-empty directory.
                deleteFiles(child);
                child.delete();
            }
        }
    }

    @Override
    public void onAvatarChanged(String avatar) {
        imgAccountHead.setImageURI(URLConstant.parseImageUrl(avatar));
    }

    @Override
    public void onNickNameChanged(String name) {
        txtNickName.setText(name);
    }

    @Override
    public void onAreaSaved(String area) {
        txtArea.setText(area);
    }

    /**
     * 按版本号各段的数字比较
     */
    @Override
    public void onGetVersion(String versionName) {
        // Split on a literal dot. Missing segments count as 0, so "1.2" equals "1.2.0". The first
        // differing segment decides: e.g. newest 1.10.0 against current 1.9.3 compares 10 with 9
        // and reports a new version.
        String[] newest = versionName.split("\\.");
        String[] current = getVersionName().split("\\.");
        for (int i = 0; i < Math.max(newest.length, current.length); i++) {
            int a = i < newest.length ? StringUtil.parseInt(newest[i]) : 0;
            int b = i < current.length ? StringUtil.parseInt(current[i]) : 0;
            if (a != b) {
                BaseToast.showShort(a > b ? "发现新版本" + versionName : "已是最新版本");
                return;
            }
        }
        // Reached only when every segment is equal.
        BaseToast.showShort("已是最新版本");
    }
}
