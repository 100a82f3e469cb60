/*
 * Wires RegisterActivity's bound fields to views looked up by id in a source view and sends clicks
 * on five views to RegisterActivity.onClick. Each clickable view is found once, cast into the
 * target field and kept in a private field so unbind can remove its listener. unbind nulls every
 * bound field and then those listeners. It works only once.
 */
package com.example.pharmacist.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.pharmacist.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null between construction and unbind. unbind uses null here to detect a second
   * call.
   */
  private RegisterActivity target;

  private View tvSendvisClickView;

  private View reIsseeClickView;

  private View reIsseetwoClickView;

  private View btnregisterClickView;

  private View gologinClickView;

  /**
   * Resolves ids from the window's decor view, so setContentView must run first; onCreate does so.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call finds and casts in one step and throws if the id is absent
    // or the view has another type. The string labels the field in that error.
    target.tvb = Utils.findRequiredViewAsType(source, R.id.tvb, "field 'tvb'", ImageView.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", TextView.class);
    target.tb2 = Utils.findRequiredViewAsType(source, R.id.tb2, "field 'tb2'", TextView.class);
    target.reUserName = Utils.findRequiredViewAsType(source, R.id.re_user_name, "field 'reUserName'", EditText.class);
    target.qccClickId = Utils.findRequiredViewAsType(source, R.id.qcc_click_id, "field 'qccClickId'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RelativeLayout.class);
    // line, line2, line3 and line4 are plain View fields, so they need no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.reVerifi = Utils.findRequiredViewAsType(source, R.id.re_verifi, "field 'reVerifi'", EditText.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // A clickable view takes two steps, findRequiredView and then castView, so the uncast view can
    // also be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sendvis, "field 'tvSendvis' and method 'onClick'");
    target.tvSendvis = Utils.castView(view, R.id.tv_sendvis, "field 'tvSendvis'", TextView.class);
    tvSendvisClickView = view;
    // Every listener forwards to the single onClick, which branches on the view id. The debouncing
    // listener drops a click that arrives straight after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RelativeLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.rePassword = Utils.findRequiredViewAsType(source, R.id.re_password, "field 'rePassword'", EditText.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_issee, "field 'reIssee' and method 'onClick'");
    target.reIssee = Utils.castView(view, R.id.re_issee, "field 'reIssee'", ImageView.class);
    reIsseeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RelativeLayout.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.reConfirmpsd = Utils.findRequiredViewAsType(source, R.id.re_confirmpsd, "field 'reConfirmpsd'", EditText.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_isseetwo, "field 'reIsseetwo' and method 'onClick'");
    target.reIsseetwo = Utils.castView(view, R.id.re_isseetwo, "field 'reIsseetwo'", ImageView.class);
    reIsseetwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv3 = Utils.findRequiredViewAsType(source, R.id.rv3, "field 'rv3'", RelativeLayout.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    view = Utils.findRequiredView(source, R.id.btnregister, "field 'btnregister' and method 'onClick'");
    target.btnregister = Utils.castView(view, R.id.btnregister, "field 'btnregister'", Button.class);
    btnregisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnRegister (id btn_register) is bound only as a field and gets no listener, unlike
    // btnregister.
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gologin, "field 'gologin' and method 'onClick'");
    target.gologin = Utils.castView(view, R.id.gologin, "field 'gologin'", TextView.class);
    gologinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvb = null;
    target.tb = null;
    target.tb2 = null;
    target.reUserName = null;
    target.qccClickId = null;
    target.rv = null;
    target.line = null;
    target.reVerifi = null;
    target.iv = null;
    target.tvSendvis = null;
    target.rv1 = null;
    target.line2 = null;
    target.rePassword = null;
    target.iv2 = null;
    target.reIssee = null;
    target.rv2 = null;
    target.line3 = null;
    target.reConfirmpsd = null;
    target.iv3 = null;
    target.reIsseetwo = null;
    target.rv3 = null;
    target.line4 = null;
    target.btnregister = null;
    target.btnRegister = null;
    target.gologin = null;

    // Clearing the listeners drops their hold on the activity, which each anonymous listener
    // captures through target.
    tvSendvisClickView.setOnClickListener(null);
    tvSendvisClickView = null;
    reIsseeClickView.setOnClickListener(null);
    reIsseeClickView = null;
    reIsseetwoClickView.setOnClickListener(null);
    reIsseetwoClickView = null;
    btnregisterClickView.setOnClickListener(null);
    btnregisterClickView = null;
    gologinClickView.setOnClickListener(null);
    gologinClickView = null;
  }
}
