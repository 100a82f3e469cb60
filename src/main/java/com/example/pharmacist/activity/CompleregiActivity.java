/*
 * Lets the user supply two card photos, one through the cardzheng area and one through cardfan,
 * then continue with a submit button. A tap on either area records which one was chosen in
 * clicktype and opens the camera popup. When a photo comes back, onPhotoPickComplete uses
 * clicktype to store the path and show the photo in the matching image view, hiding that side's
 * camera icon. Submit checks that both paths are set, cardzheng first, and then sends the user to
 * LoginActivity through loginAgain, which throttles repeated jumps.
 */
package com.example.pharmacist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.pharmacist.R;
import com.example.pharmacist.base.BaseCameraActivity;
import com.example.pharmacist.base.ImageData;

import java.util.ArrayList;
import java.util.List;

public class CompleregiActivity extends BaseCameraActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ln_title)
    LinearLayout lnTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_toolbar)
    RelativeLayout viewToolbar;
    @BindView(R.id.cardzheng)
    RelativeLayout cardzheng;
    @BindView(R.id.cardfan)
    RelativeLayout cardfan;
    @BindView(R.id.btncomregister)
    Button btncomregister;
    @BindView(R.id.rootview_comple)
    LinearLayout rootviewComple;
    @BindView(R.id.iv_cardzheng)
    ImageView ivCardzheng;
    @BindView(R.id.iv_cardfan)
    ImageView ivCardfan;
    @BindView(R.id.xiangji)
    ImageView xiangji;
    @BindView(R.id.xiangjifan)
    ImageView xiangjifan;

    /**
     * Path of the cardzheng photo. It is null until a photo is picked, and submit refuses to
     * proceed while it is null or empty.
     */
    private String images;
    private String imagesfan;
    /**
     * The compress value of each picked photo is appended here, so the list keeps every pick,
     * including retakes of the same side.
     */
    private List<String> filename = new ArrayList<>();
    private List<ImageData> mImageDatas;
    /**
     * Holds 0 before any tap, 1 after a tap on cardzheng and 2 after a tap on cardfan. With 0, a
     * returned photo still reaches mImageDatas and filename, but neither image view changes.
     */
    private int clicktype = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compleregi);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitle.setText("上传证件照片");

    }
    /**
     * Time in ms of the last accepted jump. It is volatile so a call on another thread sees the
     * latest value.
     */
    private volatile long lastJump = 0;
    public void loginAgain(String message) {

        // Allows one jump per 2000 ms. With lastJump at 10000, a call at 11500 gives 1500 and is
        // dropped, while a call at 12001 goes through. The first call passes because lastJump
        // starts at 0.
        if (System.currentTimeMillis() - lastJump > 2000) {
            lastJump = System.currentTimeMillis();
            Intent intent = new Intent(this, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK finishes the activities already in the task, so
            // LoginActivity starts as the task's new root.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Bundle b = new Bundle();
            b.putBoolean("Constant.INTENT_LOGIN_AGAIN", true);
            b.putString("message", message);
            intent.putExtras(b);
            startActivity(intent);
        }
    }

    @Override
    public void onPhotoPickComplete(String url, String compress) {

        super.onPhotoPickComplete(url, compress);
        // An empty url leaves this class's fields unchanged, including clicktype.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The list is rebuilt on each pick, so it only ever holds the latest photo.
        mImageDatas = new ArrayList<>();
        ImageData imageData = new ImageData(url, null, "");
        mImageDatas.add(imageData);
        filename.add(compress);
        if (clicktype == 1) {
            images = url;
            xiangji.setVisibility(View.GONE);
            // Both the memory and disk caches are skipped, so the view reads the file at url each
            // time, even when a retake reuses the same path.
            Glide.with(mContext)
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivCardzheng);

        } else if (clicktype == 2) {
            imagesfan = url;
            xiangjifan.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivCardfan);


        }

    }




    @OnClick({R.id.cardzheng, R.id.cardfan, R.id.btncomregister,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardzheng:
                clicktype = 1;
                showCameraPopwindow(rootviewComple,false);
                break;
            case R.id.cardfan:
                clicktype = 2;
                showCameraPopwindow(rootviewComple,false);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btncomregister:
                // Checks cardzheng before cardfan, so with both missing only the first toast
                // appears. It moves on only when both paths are non-empty.
                if (images == null || images.equals(""))  {
                      showToast("请上传身份证(人像面照片)");
                } else if (imagesfan == null || imagesfan.equals("")) {
                     showToast("请上传身份证(国徽面)");
                } else {
                    loginAgain("1");
                }
                break;
        }
    }
}
