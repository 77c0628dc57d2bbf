/*
 * Stand-in for the LeanCloud (AVOS) Android SDK, which no registry serves: starts the in-process
 * backend, sends SMS codes and checks them. There is no SMS gateway: a code is written to the log
 * (tag AVOSCloud), where whoever runs the app reads it.
 */
package com.avos.avoscloud;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class AVOSCloud {
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, Long> sentAt = new HashMap<>();
    /** Codes that were verified, each good for one password reset of its phone. */
    private static final Map<String, String> verified = new HashMap<>();

    /**
     * appId and appKey are ignored, unlike the LeanCloud SDK, which uses them to reach the app's
     * server; here initialize resets the in-process Store and forgets every code sent or verified.
     */
    public static void initialize(Context context, String appId, String appKey) {
        Store.reset(context.getApplicationContext());
        synchronized (codes) {
            codes.clear();
            sentAt.clear();
            verified.clear();
        }
    }

    public static void requestSMSCodeInBackground(String phone, final RequestMobileCodeCallback callback) {
        Store.run(() -> {
            synchronized (codes) {
                Long last = sentAt.get(phone);
                // The device's clock, which the screen's 60 s countdown also runs on.
                long now = SystemClock.elapsedRealtime();
                if (last != null && now - last < 60_000) {
                    throw new AVException(601, "发送短信过于频繁");
                }
                String code = String.format(Locale.US, "%06d", new Random().nextInt(1_000_000));
                codes.put(phone, code);
                sentAt.put(phone, now);
                Log.i("AVOSCloud", "SMS code for " + phone + ": " + code);
                return code;
            }
        }, (code, e) -> callback.done(e));
    }

    public static void verifySMSCodeInBackground(String code, String phone, final AVMobilePhoneVerifyCallback callback) {
        Store.run(() -> {
            synchronized (codes) {
                if (code == null || !code.equals(codes.get(phone))) {
                    throw new AVException(603, "{\"code\":603,\"error\":\"无效的短信验证码\"}");
                }
                verified.put(phone, code);
                return codes.remove(phone);
            }
        }, (ok, e) -> callback.done(e));
    }

    /** Whether the code was verified for the phone; it is used up either way. */
    static boolean takeVerified(String phone, String code) {
        synchronized (codes) {
            return code != null && code.equals(verified.remove(phone));
        }
    }
}
