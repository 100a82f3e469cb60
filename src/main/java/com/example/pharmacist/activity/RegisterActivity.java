/*
 * A registration form with a phone field, a code field and two password fields. Eye icons toggle
 * masking on each password field independently. The send-code text asks the server for a code for
 * the entered phone and, on a success code, disables itself for a 60 second countdown. The
 * register button moves on to CompleregiActivity, and gologin simply closes the screen. The
 * countdown timer is kept in a field so onDestroy can cancel it.
 */
package com.example.pharmacist.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.pharmacist.R;
import com.example.pharmacist.base.BaseActivity;
import com.example.pharmacist.bean.RtspBean;
import com.example.pharmacist.network.ProgressSubscriber;
import com.example.pharmacist.network.RequestClient;
import com.example.pharmacist.util.FastClickUtil;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.tvb)
    ImageView tvb;
    @BindView(R.id.tb)
    TextView tb;
    @BindView(R.id.tb2)
    TextView tb2;
    @BindView(R.id.re_user_name)
    EditText reUserName;
    @BindView(R.id.qcc_click_id)
    ImageView qccClickId;
    @BindView(R.id.rv)
    RelativeLayout rv;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.re_verifi)
    EditText reVerifi;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_sendvis)
    TextView tvSendvis;
    @BindView(R.id.rv1)
    RelativeLayout rv1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.re_password)
    EditText rePassword;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.re_issee)
    ImageView reIssee;
    @BindView(R.id.rv2)
    RelativeLayout rv2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.re_confirmpsd)
    EditText reConfirmpsd;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.re_isseetwo)
    ImageView reIsseetwo;
    @BindView(R.id.rv3)
    RelativeLayout rv3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.btnregister)
    Button btnregister;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.gologin)
    TextView gologin;
    /**
     * Tracks whether rePassword shows plain text. It starts false and flips on each tap of
     * reIssee, with the icon set to match.
     */
    private Boolean isPwdVisible = false;
    private Boolean isConfirmPwdVisible = false;
    /**
     * Holds the latest countdown, or null before any successful send.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching tvSendvis after the activity is
        // destroyed. Null means no code was ever sent.
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick({R.id.btnregister, R.id.re_issee, R.id.re_isseetwo, R.id.gologin,R.id.tv_sendvis})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnregister:
                // Starts CompleregiActivity through startTo without reading any of the form
                // fields.
                startTo(CompleregiActivity.class);
                break;
            case R.id.re_issee:
                // The flag is flipped first and then applied: true swaps in
                // HideReturnsTransformationMethod for plain text, and false swaps back to the
                // password mask.
                isPwdVisible = !isPwdVisible;
                if (isPwdVisible) {
                    //密码可见
                    rePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    reIssee.setImageResource(R.mipmap.kejian);
                } else {
                    //密码不可见
                    rePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    reIssee.setImageResource(R.mipmap.bukejian);
                }
                // Puts the cursor at the end of the text after the swap, for example index 6 for a
                // six-character password.
                rePassword.setSelection(rePassword.getText().toString().length());
                break;
            case R.id.re_isseetwo:
                // Same toggle as above on a separate flag, so each field's visibility is
                // independent.
                isConfirmPwdVisible = !isConfirmPwdVisible;
                if (isConfirmPwdVisible) {
                    //密码可见
                    reConfirmpsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    reIsseetwo.setImageResource(R.mipmap.kejian);
                } else {
                    //密码不可见
                    reConfirmpsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    reIsseetwo.setImageResource(R.mipmap.bukejian);
                }
                reConfirmpsd.setSelection(reConfirmpsd.getText().toString().length());
                break;
            case R.id.gologin:
                finish();
                break;
            case R.id.tv_sendvis:
                // Proceeds only when FastClickUtil.isFastClick returns false. This check sits on
                // top of the binder's click debouncing.
                if (!FastClickUtil.isFastClick()) {
                    String phone = reUserName.getText().toString().trim();
                    // A phone that is empty after trim, such as all spaces, shows a toast and
                    // returns from onClick without sending a request.
                    if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                    RequestClient.getInstance().queryAppGetmoile(phone)
                            .subscribe(new ProgressSubscriber<RtspBean>(this) {
                                @Override
                                public void onNext(RtspBean bean) {
                                    Log.e("TAT", bean.msg.toString());
                                    // Only the code "2000000" starts the countdown. Any other code
                                    // just logs msg and leaves tvSendvis as it was.
                                    if (bean.code.equals("2000000")) {
                                        //获取验证码
                                        timer = new CountDownTimer(60000, 1000) {
                                            public void onTick(long millisUntilFinished) {
                                                // The text is disabled on every tick, so it cannot
                                                // be tapped again until onFinish re-enables it.
                                                tvSendvis.setEnabled(false);
                                                tvSendvis.setText(String.format("已发送(%d)", millisUntilFinished / 1000));
                                            }

                                            public void onFinish() {
                                                tvSendvis.setEnabled(true);
                                                tvSendvis.setText("重新获取");
                                            }
                                        }.start();
                                    }
                                }
                            });
                }
                break;
        }
    }
}
