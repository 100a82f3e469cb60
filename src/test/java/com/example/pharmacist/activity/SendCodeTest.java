/*
 * Tests RegisterActivity's send-code button against a MockWebServer. One server runs for the whole
 * class, and its address goes into "pharmacist.server" before any test runs, because RequestClient
 * reads that property when it builds its single instance. Each test queues a reply, fills the
 * phone field and taps tvSendvis. sendCode then waits for ProgressSubscriber's dialog to close,
 * which marks that the reply or failure has reached the main thread. setUp resets FastClickUtil's
 * static state so that taps from earlier tests don't block new ones.
 */
package com.example.pharmacist.activity;

import static com.example.pharmacist.activity.RegisterActivityTest.await;
import static com.example.pharmacist.activity.RegisterActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.example.pharmacist.util.FastClickUtil;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendCodeTest {

    /**
     * The server is static and shared, so its request count keeps growing across tests;
     * emptyPhoneAsksForIt compares before and after rather than against zero.
     */
    private static MockWebServer server;
    private ActivityController<RegisterActivity> controller;
    private RegisterActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // server.url("/") ends in a slash, which Retrofit requires of a base URL.
        System.setProperty("pharmacist.server", server.url("/").toString());
    }

    @Before
    public void setUp() throws Exception {
        // Robolectric restarts its clock for every test; the last accepted tap must not be ahead.
        java.lang.reflect.Field last = FastClickUtil.class.getDeclaredField("lastClickTime");
        // lastClickTime is private and static, hence reflection. Example: it is set to 0 and the
        // clock starts at 100 ms, then moves 2 s to 2100 ms, well past the 1000 ms window, so the
        // first tap in each test counts.
        last.setAccessible(true);
        last.setLong(null, 0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // The controller is kept so that a test can pause, stop and destroy the activity.
        controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void sendCode(MockResponse reply) throws InterruptedException {
        server.enqueue(reply);
        activity.reUserName.setText("13800138000");
        tap(activity.tvSendvis);
        // The latest dialog is the ProgressDialog shown in onStart; it closes in onCompleted or
        // onError, whichever ends the request.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        await(() -> !progress.isShowing());
    }

    @Test
    public void emptyPhoneAsksForIt() {
        int before = server.getRequestCount();
        tap(activity.tvSendvis);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // An empty phone field is rejected before any request reaches the server.
        assertEquals(before, server.getRequestCount());
    }

    @Test
    public void acceptedCodeCountsDownThenAllowsAgain() throws Exception {
        sendCode(new MockResponse().setBody("{\"code\":\"2000000\",\"msg\":\"ok\"}"));
        // takeRequest returns null after its timeout if nothing arrived. The request line shows
        // the endpoint was resolved against the base URL, and the body is the form field.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("POST /app/getmobile HTTP/1.1", request.getRequestLine());
        assertEquals("mobile=13800138000", request.getBody().readUtf8());
        // The button is disabled as soon as a success code arrives.
        assertFalse(activity.tvSendvis.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second in, the label shows 59; a further 60 s runs past the end, which enables the
        // button again with the retry text.
        assertEquals("已发送(59)", activity.tvSendvis.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", activity.tvSendvis.getText().toString());
        assertTrue(activity.tvSendvis.isEnabled());
    }

    @Test
    public void leavingTheScreenStopsTheCountdown() throws Exception {
        sendCode(new MockResponse().setBody("{\"code\":\"2000000\",\"msg\":\"ok\"}"));
        server.takeRequest(1, TimeUnit.SECONDS);
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The button is still disabled 61 s after the screen was destroyed, so the countdown
        // stopped when the screen went away.
        assertFalse(activity.tvSendvis.isEnabled());
    }

    @Test
    public void otherReplyCodeLeavesButton() throws Exception {
        sendCode(new MockResponse().setBody("{\"code\":\"4000001\",\"msg\":\"wrong number\"}"));
        server.takeRequest(1, TimeUnit.SECONDS);
        // The extra second would let a countdown tick if one had started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.tvSendvis.isEnabled());
        assertEquals("获取验证码", activity.tvSendvis.getText().toString());
    }

    @Test
    public void failedRequestShowsToast() throws Exception {
        // A 500 status reaches ProgressSubscriber's onError through the RxJava adapter, which
        // shows the failure toast.
        sendCode(new MockResponse().setResponseCode(500));
        server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.tvSendvis.isEnabled());
    }

    @Test
    public void burstOfTapsSendsOneRequest() throws Exception {
        activity.reUserName.setText("13800138000");
        server.enqueue(new MockResponse().setBody("{\"code\":\"4000001\",\"msg\":\"x\"}"));
        tap(activity.tvSendvis);
        // The later taps come at the same clock time, within FastClickUtil's 1000 ms, so they
        // count as fast clicks.
        tap(activity.tvSendvis);
        tap(activity.tvSendvis);
        server.takeRequest(1, TimeUnit.SECONDS);
        // A null here means that no second request arrived within a second.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }
}
