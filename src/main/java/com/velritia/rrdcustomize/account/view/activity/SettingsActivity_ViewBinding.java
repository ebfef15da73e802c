/*
 * Binds the settings screen's views to SettingsActivity fields and wires its click handlers, then
 * undoes both in unbind. The constructor finds each required view in the source tree by resource
 * id and assigns fourteen typed fields on the target. It then attaches nine debounced click
 * listeners that forward to target methods, and keeps its own references to those nine clickable
 * views so unbind can detach the listeners later. unbind works once per binding: a second call
 * throws because target has already been cleared.
 */
package com.velritia.rrdcustomize.account.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velritia.rrdcommon.widget.SwitchButton;
import com.velritia.rrdcustomize.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set in the constructor and nulled by unbind, which also uses
     * the null as its already-unbound flag.
     */
    private SettingsActivity target;

    /**
     * Clickable rows are kept here only so unbind can remove their listeners; the target has no
     * fields for them.
     */
    private View logoutRelativelayoutView;
    private View rlUpdateView;
    private View rlCacheView;
    private View rlUserPicView;
    private View rlNickNameView;
    private View rlPhoneNumView;
    private View rlAboutAppView;
    private View rlAreaView;
    private View rlAddressView;

    @UiThread
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's inflated window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the quoted description names the field in that error message.
        target.imgAccountHead = Utils.findRequiredViewAsType(source, R.id.img_account_head, "field 'imgAccountHead'", SimpleDraweeView.class);
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
        target.txtNickName = Utils.findRequiredViewAsType(source, R.id.txt_nick_name, "field 'txtNickName'", TextView.class);
        target.imgArrow1 = Utils.findRequiredViewAsType(source, R.id.img_arrow1, "field 'imgArrow1'", ImageView.class);
        target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", TextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        target.imgArrow4 = Utils.findRequiredViewAsType(source, R.id.img_arrow4, "field 'imgArrow4'", ImageView.class);
        target.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
        target.txtArea = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txtArea'", TextView.class);
        target.imgArrow3 = Utils.findRequiredViewAsType(source, R.id.img_arrow3, "field 'imgArrow3'", ImageView.class);
        target.imgArrow5 = Utils.findRequiredViewAsType(source, R.id.img_arrow5, "field 'imgArrow5'", ImageView.class);
        // The field switchMessage is bound to the view with id switch_notify, so renaming either
        // side means keeping both in step.
        target.switchMessage = Utils.findRequiredViewAsType(source, R.id.switch_notify, "field 'switchMessage'", SwitchButton.class);
        target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
        target.txtCache = Utils.findRequiredViewAsType(source, R.id.txt_cache, "field 'txtCache'", TextView.class);
        // view is reused as a scratch variable for each clickable row: the row is found, stored in
        // its own field, then given a listener.
        view = Utils.findRequiredView(
                source, R.id.logout_relativelayout, "method 'logout'");
        logoutRelativelayoutView = view;
        // DebouncingOnClickListener collapses rapid repeated taps into a single call, so a double
        // tap on this row calls target.logout once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards to the activity and ignores the clicked view p0, so the handler methods
                // take no arguments.
                target.logout();
            }
        });
        view = Utils.findRequiredView(
                source, R.id.rl_update, "method 'updateApp'");
        rlUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateApp();
            }
        });
        view = Utils.findRequiredView(
                source, R.id.rl_cache, "method 'clearCache'");
        rlCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearCache();
            }
        });
        view = Utils.findRequiredView(
                source, R.id.rl_user_pic, "method 'updateUserPic'");
        rlUserPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateUserPic();
            }
        });
        view = Utils.findRequiredView(
                source, R.id.rl_nick_name, "method 'toModifyNickName'");
        rlNickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toModifyNickName();
            }
        });
        view = Utils.findRequiredView(
                source, R.id.rl_phone_num, "method 'modifyPhone'");
        rlPhoneNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.modifyPhone();
            }
        });
        view = Utils.findRequiredView(
                source, R.id.rl_about_app, "method 'toAboutActivity'");
        rlAboutAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAboutActivity();
            }
        });
        // The area row calls selectAddress, while the address row below calls toDeliveryAddress;
        // they are separate handlers.
        view = Utils.findRequiredView(
                source, R.id.rl_area, "method 'selectAddress'");
        rlAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAddress();
            }
        });
        view = Utils.findRequiredView(
                source, R.id.rl_address, "method 'toDeliveryAddress'");
        rlAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toDeliveryAddress();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field, so the view fields can still be
        // nulled on it afterwards.
        SettingsActivity target = this.target;
        // A second unbind reaches this throw because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the activity's hold on its views once they are no longer
        // bound.
        target.imgAccountHead = null;
        target.imgArrow = null;
        target.txtNickName = null;
        target.imgArrow1 = null;
        target.txtAccount = null;
        target.txtPhone = null;
        target.imgArrow4 = null;
        target.txtSex = null;
        target.txtArea = null;
        target.imgArrow3 = null;
        target.imgArrow5 = null;
        target.switchMessage = null;
        target.txtVersion = null;
        target.txtCache = null;

        // Each listener is removed before its reference is dropped, so the anonymous listener,
        // which captures the activity, is no longer reachable from the view.
        logoutRelativelayoutView.setOnClickListener(null);
        logoutRelativelayoutView = null;
        rlUpdateView.setOnClickListener(null);
        rlUpdateView = null;
        rlCacheView.setOnClickListener(null);
        rlCacheView = null;
        rlUserPicView.setOnClickListener(null);
        rlUserPicView = null;
        rlNickNameView.setOnClickListener(null);
        rlNickNameView = null;
        rlPhoneNumView.setOnClickListener(null);
        rlPhoneNumView = null;
        rlAboutAppView.setOnClickListener(null);
        rlAboutAppView = null;
        rlAreaView.setOnClickListener(null);
        rlAreaView = null;
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
    }
}
