/*
 * Connects AddCardActivity to its layout. Each view is looked up by id under a root view and
 * stored in the activity's fields. Text watchers forward afterTextChanged to the activity's three
 * text handlers, and click listeners forward to chooseBank, confirm and chooseRegion. The views
 * and watchers it attaches are kept in its own fields so that unbind can detach each listener and
 * null the activity's fields. unbind may run only once; a second call throws.
 */
package com.velritia.rrdcommon.business.withdraw.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velritia.rrdcommon.R;
import com.velritia.rrdcommon.widget.ClearEditText;

public class AddCardActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private AddCardActivity target;

  /**
   * Each view that gets a listener is kept with its watcher, so unbind can remove the exact
   * listener instance that was added.
   */
  private View edtNameView;
  private TextWatcher edtNameTextWatcher;
  private View edtNumView;
  private TextWatcher edtNumTextWatcher;
  private View llChooseBankView;
  private View btnConfirmView;
  private View edtSubBankView;
  private TextWatcher edtSubBankTextWatcher;
  private View llChooseRegionView;

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    // The single-argument form binds against the activity window's decor view, so ids are searched
    // in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent under source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.edt_name, "field 'edtName' and method 'afterTextChangedName'");
    target.edtName = Utils.castView(view, R.id.edt_name, "field 'edtName'", ClearEditText.class);
    edtNameView = view;
    // Only afterTextChanged does work, so the activity sees each edit after the text is updated;
    // the other two callbacks are empty.
    edtNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChangedName(s);
      }
    };
    ((TextView) view).addTextChangedListener(edtNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.edt_num, "field 'edtNum' and method 'afterTextChangedNum'");
    target.edtNum = Utils.castView(view, R.id.edt_num, "field 'edtNum'", ClearEditText.class);
    edtNumView = view;
    edtNumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChangedNum(s);
      }
    };
    ((TextView) view).addTextChangedListener(edtNumTextWatcher);
    // Views without a handler are bound by type directly and have no listener to track.
    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'txtBankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_bank, "field 'llChooseBank' and method 'chooseBank'");
    target.llChooseBank = Utils.castView(view, R.id.ll_choose_bank, "field 'llChooseBank'", LinearLayout.class);
    llChooseBankView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession before it calls
    // doClick; the activity adds its own isFastDoubleClick check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.txtRegion = Utils.findRequiredViewAsType(source, R.id.txt_region, "field 'txtRegion'", TextView.class);
    target.llSubBank = Utils.findRequiredViewAsType(source, R.id.ll_sub_bank, "field 'llSubBank'", LinearLayout.class);
    target.llRegion = Utils.findRequiredViewAsType(source, R.id.ll_region, "field 'llRegion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edt_sub_bank, "field 'edtSubBank' and method 'afterTextChangedSubBank'");
    target.edtSubBank = Utils.castView(view, R.id.edt_sub_bank, "field 'edtSubBank'", EditText.class);
    edtSubBankView = view;
    edtSubBankTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChangedSubBank(s);
      }
    };
    ((TextView) view).addTextChangedListener(edtSubBankTextWatcher);
    // The region row has only a click handler and no activity field, so only the local reference
    // is stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_choose_region, "method 'chooseRegion'");
    llChooseRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseRegion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardActivity target = this.target;
    // target is cleared first, so any later call fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds views after unbinding.
    target.edtName = null;
    target.edtNum = null;
    target.txtBankName = null;
    target.llChooseBank = null;
    target.btnConfirm = null;
    target.txtRegion = null;
    target.llSubBank = null;
    target.llRegion = null;
    target.edtSubBank = null;

    ((TextView) edtNameView).removeTextChangedListener(edtNameTextWatcher);
    // The watcher reference is dropped only after its removal, because removeTextChangedListener
    // needs the same instance that was added.
    edtNameTextWatcher = null;
    edtNameView = null;
    ((TextView) edtNumView).removeTextChangedListener(edtNumTextWatcher);
    edtNumTextWatcher = null;
    edtNumView = null;
    // Click listeners are detached by setting null, since no stored instance is needed to remove
    // them.
    llChooseBankView.setOnClickListener(null);
    llChooseBankView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ((TextView) edtSubBankView).removeTextChangedListener(edtSubBankTextWatcher);
    edtSubBankTextWatcher = null;
    edtSubBankView = null;
    llChooseRegionView.setOnClickListener(null);
    llChooseRegionView = null;
  }
}
