/*
 * Connects CompleregiActivity's bound fields to views found by id in a source view and routes
 * clicks on four of them to the activity's onClick. The constructor fills every field and keeps
 * each clickable view in its own field so unbind can detach its listener later. unbind then nulls
 * the activity's fields and those listeners. The binding can be used once: a second unbind throws.
 */
package com.example.pharmacist.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.pharmacist.R;

public class CompleregiActivity_ViewBinding implements Unbinder {
  private CompleregiActivity target;

  private View ivBackClickView;

  private View cardzhengClickView;

  private View cardfanClickView;

  private View btncomregisterClickView;

  /**
   * Uses the window's decor view as the source, so the activity's content must be set before this
   * runs; onCreate calls setContentView before binding.
   */
  public CompleregiActivity_ViewBinding(CompleregiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompleregiActivity_ViewBinding(final CompleregiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source. The text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast to their declared type in one call.
    target.lnTitle = Utils.findRequiredViewAsType(source, R.id.ln_title, "field 'lnTitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.viewToolbar = Utils.findRequiredViewAsType(source, R.id.view_toolbar, "field 'viewToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cardzheng, "field 'cardzheng' and method 'onClick'");
    target.cardzheng = Utils.castView(view, R.id.cardzheng, "field 'cardzheng'", RelativeLayout.class);
    cardzhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardfan, "field 'cardfan' and method 'onClick'");
    target.cardfan = Utils.castView(view, R.id.cardfan, "field 'cardfan'", RelativeLayout.class);
    cardfanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btncomregister, "field 'btncomregister' and method 'onClick'");
    target.btncomregister = Utils.castView(view, R.id.btncomregister, "field 'btncomregister'", Button.class);
    btncomregisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootviewComple = Utils.findRequiredViewAsType(source, R.id.rootview_comple, "field 'rootviewComple'", LinearLayout.class);
    target.ivCardzheng = Utils.findRequiredViewAsType(source, R.id.iv_cardzheng, "field 'ivCardzheng'", ImageView.class);
    target.ivCardfan = Utils.findRequiredViewAsType(source, R.id.iv_cardfan, "field 'ivCardfan'", ImageView.class);
    target.xiangji = Utils.findRequiredViewAsType(source, R.id.xiangji, "field 'xiangji'", ImageView.class);
    target.xiangjifan = Utils.findRequiredViewAsType(source, R.id.xiangjifan, "field 'xiangjifan'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompleregiActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the next line and any later
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.lnTitle = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.viewToolbar = null;
    target.cardzheng = null;
    target.cardfan = null;
    target.btncomregister = null;
    target.rootviewComple = null;
    target.ivCardzheng = null;
    target.ivCardfan = null;
    target.xiangji = null;
    target.xiangjifan = null;

    // Each anonymous listener captures the activity through target. Removing the listeners stops
    // the views from keeping the activity reachable after unbind.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    cardzhengClickView.setOnClickListener(null);
    cardzhengClickView = null;
    cardfanClickView.setOnClickListener(null);
    cardfanClickView = null;
    btncomregisterClickView.setOnClickListener(null);
    btncomregisterClickView = null;
  }
}
