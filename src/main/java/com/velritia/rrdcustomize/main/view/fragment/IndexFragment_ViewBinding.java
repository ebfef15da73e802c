/*
 * Binds IndexFragment's views and click handlers to a root view with ButterKnife, and clears them
 * again on unbind. The constructor looks up the web view, the red-dot image and the refresh layout
 * by id, and fails if any of them is missing or has the wrong type. It also connects the search
 * field to toSearchGoods and the message icon to toMessage through debouncing click listeners.
 */
package com.velritia.rrdcustomize.main.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velritia.rrdcommon.widget.webview.BaseWebView;
import com.velritia.rrdcustomize.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * The clicked views are kept here so that unbind can detach their listeners.
   */
  private View edtSearchView;
  private View msgSelectedImgviewView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", BaseWebView.class);
    target.imgMsgState = Utils.findRequiredViewAsType(source, R.id.msg_redot_imgview, "field 'imgMsgState'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.edt_search, "method 'toSearchGoods'");
    edtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearchGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_selected_imgview, "method 'toMessage'");
    msgSelectedImgviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.imgMsgState = null;
    target.refreshLayout = null;

    edtSearchView.setOnClickListener(null);
    edtSearchView = null;
    msgSelectedImgviewView.setOnClickListener(null);
    msgSelectedImgviewView = null;
  }
}
