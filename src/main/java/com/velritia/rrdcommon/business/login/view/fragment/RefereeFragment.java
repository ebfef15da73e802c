/*
 * Confirmation dialog that shows a referee's name and avatar and hands the referee back to its
 * listener when the user confirms. The bean travels through the fragment arguments under
 * "referee": newInstance sets it and initView reads it back.
 */
package com.velritia.rrdcommon.business.login.view.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.base.view.fragment.BaseDialogFragment;
import com.velritia.rrdcommon.business.login.model.RefereeBean;
import com.velritia.rrdcommon.constant.BaseURLConstant;
import com.velritia.rrdcommon.widget.RrdAvatarDraweeView;

/**
 * 推荐人弹窗
 */
public class RefereeFragment extends BaseDialogFragment {

    @BindView(R.id.img_account_head)
    RrdAvatarDraweeView imgAccountHead;
    @BindView(R.id.txt_nick_name)
    TextView txtNickName;

    private RefereeBean refereeBean;

    public static RefereeFragment newInstance(RefereeBean refereeBean) {
        RefereeFragment refereeFragment = new RefereeFragment();

        Bundle args = new Bundle();
        // Kept in the arguments bundle rather than only in a field, so it survives the system
        // recreating the fragment.
        args.putSerializable("referee", refereeBean);
        refereeFragment.setArguments(args);

        return refereeFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_referee;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            refereeBean = (RefereeBean) getArguments().getSerializable("referee");
            if (refereeBean != null) {
                txtNickName.setText(refereeBean.getTitle());
                imgAccountHead.setImageURI(BaseURLConstant.parseImageUrl(refereeBean.getLogo()));
            }
        }
    }

    /**
     * 继续填写
     */
    @OnClick(R.id.txt_continue)
    void cancel() {
        dismiss();
    }

    /**
     * 确定
     */
    @OnClick(R.id.txt_submit)
    void confirm(){
        // Dismisses first, then passes the bean, which is null if initView found none. The
        // continue button only dismisses and sends nothing.
        dismiss();
        if (listener != null) {
            listener.onConfirm(refereeBean);
        }
    }

}
