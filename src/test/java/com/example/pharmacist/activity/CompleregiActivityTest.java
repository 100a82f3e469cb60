/*
 * Drives CompleregiActivity under Robolectric, with shadow results standing in for the camera and
 * album apps. pick runs the whole slot, popup and result flow. albumPhoto and cameraPhoto build
 * the two result shapes BaseCameraActivity reads: a file Uri, or a Bitmap in the "data" extra.
 * Image views fill off the main thread, so checks on them go through await. Together the tests fix
 * the order of the register button's checks: front photo, then back photo, then LoginActivity.
 */
package com.example.pharmacist.activity;

import static com.example.pharmacist.activity.RegisterActivityTest.await;
import static com.example.pharmacist.activity.RegisterActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import com.example.pharmacist.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompleregiActivityTest {

    /**
     * JUnit makes a new test instance per method, so every test starts with a fresh activity that
     * has already been through setup.
     */
    private final CompleregiActivity activity =
            Robolectric.buildActivity(CompleregiActivity.class).setup().get();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PopupWindow popup() {
        // Each tap on a slot builds a new PopupWindow, so this is always the popup from the most
        // recent slot tap.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a slot, then an entry of its popup, and answers the request that it starts. */
    private Intent pick(View slot, int entry, int resultCode, Intent result) {
        tap(slot);
        assertTrue(popup().isShowing());
        tap(popup().getContentView().findViewById(entry));
        // The started intent is taken from the queue together with its request code, so
        // receiveResult below reaches onActivityResult with the matching code.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, resultCode, result);
        // Emptying the queue means a later getNextStartedActivity sees only screens started after
        // the pick, such as LoginActivity.
        shadowOf(activity).clearNextStartedActivities();
        return request;
    }

    private Intent albumPhoto() throws Exception {
        // A real PNG on disk lets openInputStream and BitmapFactory decode it through a file Uri;
        // 60x40 is wider than tall.
        File file = new File(activity.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    private Intent cameraPhoto() {
        // 40x60 is the other orientation, taller than wide.
        return new Intent().putExtra("data", Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void opensWithTitle() {
        assertEquals("上传证件照片", activity.tvTitle.getText().toString());
    }

    @Test
    public void backFinishes() {
        tap(activity.ivBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registerWithoutPhotosAsksForFront() {
        tap(activity.btncomregister);
        // With no photos at all, the front side is asked for first and nothing is started.
        assertEquals("请上传身份证(人像面照片)", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void albumPhotoFillsFrontSlot() throws Exception {
        Intent request = pick(activity.cardzheng, R.id.tv_album, Activity.RESULT_OK, albumPhoto());
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        await(() -> activity.ivCardzheng.getDrawable() != null);
        // Filling the front slot hides xiangji but leaves xiangjifan shown.
        assertEquals(View.GONE, activity.xiangji.getVisibility());
        assertEquals(View.VISIBLE, activity.xiangjifan.getVisibility());
        // The popup was closed by onPhotoPickComplete.
        assertFalse(popup().isShowing());
        tap(activity.btncomregister);
        // With only the front photo, the next check asks for the back.
        assertEquals("请上传身份证(国徽面)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraPhotoFillsBackSlot() throws Exception {
        Intent request = pick(activity.cardfan, R.id.tv_camera, Activity.RESULT_OK, cameraPhoto());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        await(() -> activity.ivCardfan.getDrawable() != null);
        assertEquals(View.GONE, activity.xiangjifan.getVisibility());
        // Filling the back slot does not touch the front one.
        assertNull(activity.ivCardzheng.getDrawable());
    }

    @Test
    public void bothPhotosGoToLoginOnce() throws Exception {
        pick(activity.cardzheng, R.id.tv_album, Activity.RESULT_OK, albumPhoto());
        pick(activity.cardfan, R.id.tv_camera, Activity.RESULT_OK, cameraPhoto());
        // Robolectric's clock starts at 100 ms; loginAgain lets a call through 2000 ms after 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds in, the clock is past loginAgain's window, so this tap goes through.
        tap(activity.btncomregister);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(login.getBooleanExtra("Constant.INTENT_LOGIN_AGAIN", false));
        assertEquals("1", login.getStringExtra("message"));
        // The second tap comes at the same clock time, inside the window, so no second
        // LoginActivity is started.
        tap(activity.btncomregister);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cancelledPickChangesNothing() {
        // RESULT_CANCELED with null data takes the early return, so the popup is still up and its
        // cancel entry can be tapped.
        pick(activity.cardzheng, R.id.tv_album, Activity.RESULT_CANCELED, null);
        assertNull(activity.ivCardzheng.getDrawable());
        assertEquals(View.VISIBLE, activity.xiangji.getVisibility());
        tap(popup().getContentView().findViewById(R.id.tv_cancel));
        assertFalse(popup().isShowing());
        tap(activity.btncomregister);
        assertEquals("请上传身份证(人像面照片)", ShadowToast.getTextOfLatestToast());
    }
}
