/*
 * Tests RegisterActivity, and LoginActivity's link to it, under Robolectric. It also holds tap and
 * await, the helpers that the other activity tests import statically. Each test reads
 * ButterKnife-bound views straight from the fresh activity's fields. assertEyeToggles serves both
 * password fields: it checks one field's masking, icon and cursor over two taps, and the caller
 * checks that the other field stayed masked.
 */
package com.example.pharmacist.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.pharmacist.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * A new instance per test method gives each test its own activity.
     */
    private final RegisterActivity activity =
            Robolectric.buildActivity(RegisterActivity.class).setup().get();

    /** ButterKnife's debouncing flag is reset by a task on the main looper. */
    static void tap(View view) {
        view.performClick();
        // Without this idle, the debouncer would drop a second tap in the same test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for work on other threads (Glide, Retrofit), idling the main looper meanwhile. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Tries up to 1000 times with 10 ms sleeps, about 10 s in all. The sleep gives background
        // threads time, and idle runs whatever they posted to the main thread; the final assert
        // fails the test if the condition never held.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginRegisterOpensRegisterActivity() {
        // LoginActivity is built on its own here; the shared field only covers RegisterActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_register));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void opensWithEveryBinding() {
        assertEquals("获取验证码", activity.tvSendvis.getText().toString());
        // Checks that reUserName is bound inside the rv container.
        assertTrue(activity.reUserName.getParent() == activity.rv);
        // Both password fields start masked.
        assertTrue(activity.rePassword.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(activity.reConfirmpsd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    private static void assertEyeToggles(ImageView eye, EditText field) {
        // "secret1" has 7 characters. Putting the cursor at 0 shows that each toggle moves it to
        // the end, index 7.
        field.setText("secret1");
        field.setSelection(0);
        tap(eye);
        assertTrue(field.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        // getCreatedFromResId tells which icon is shown: kejian after the first tap, bukejian
        // after the second.
        assertEquals(R.mipmap.kejian, shadowOf(eye.getDrawable()).getCreatedFromResId());
        assertEquals(7, field.getSelectionStart());
        // The cursor is reset so the second toggle is checked for the same move to the end.
        field.setSelection(0);
        tap(eye);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.mipmap.bukejian, shadowOf(eye.getDrawable()).getCreatedFromResId());
        assertEquals(7, field.getSelectionStart());
    }

    @Test
    public void passwordEyeFlipsPassword() {
        assertEyeToggles(activity.reIssee, activity.rePassword);
        // Toggling one field leaves the other field masked.
        assertTrue(activity.reConfirmpsd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void confirmEyeFlipsConfirmation() {
        assertEyeToggles(activity.reIsseetwo, activity.reConfirmpsd);
        assertTrue(activity.rePassword.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void nextOpensCompleregiActivity() {
        // The next button opens CompleregiActivity even with every field empty.
        tap(activity.btnregister);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleregiActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void gologinFinishes() {
        tap(activity.gologin);
        assertTrue(activity.isFinishing());
    }
}
