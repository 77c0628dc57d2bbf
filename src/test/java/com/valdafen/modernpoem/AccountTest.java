/*
 * Robolectric tests that drive the account screens end to end. They cover login, registration
 * through the code flow, password reset, code refusals and resends, the user info screen, phone
 * change and binding, and account closing. Each test opens real activities, types into their
 * fields and clicks their buttons. It then checks toasts, the next screen started and the
 * backend's current user. The tests expect existing accounts, such as 13812345678 with password
 * 123456 and nickname 诗友, and 13900001111, whose user info reads as a QQ login. Results of
 * background backend calls are awaited with waitFor rather than asserted at once.
 */
package com.valdafen.modernpoem;

import static com.valdafen.modernpoem.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.valdafen.modernpoem.activities.LaststepActivity;
import com.valdafen.modernpoem.activities.LoginActivity;
import com.valdafen.modernpoem.activities.OtherSettingsActivity;
import com.valdafen.modernpoem.activities.ReceiveSmsCodeActivity;
import com.valdafen.modernpoem.activities.ResetPassWord;
import com.valdafen.modernpoem.activities.SmsCodeVerifyActivity;
import com.valdafen.modernpoem.activities.UserInfoActivity;
import com.valdafen.modernpoem.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Waits for a toast shown from a backend callback; toasts shown at once are checked directly
     * with assertEquals.
     */
    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent codeScreen(String action) {
        return new Intent(RuntimeEnvironment.getApplication(), ReceiveSmsCodeActivity.class).setAction(action);
    }

    /** Asks for a code for the phone and types it in; gives the screen that follows the code. */
    private static Intent codeFor(Intent codeScreen, String phone) {
        ReceiveSmsCodeActivity receive = open(ReceiveSmsCodeActivity.class, codeScreen);
        type(receive, R.id.phone_edit, phone);
        click(receive, R.id.send_code_btn);
        Intent verify = waitNext();
        assertEquals(SmsCodeVerifyActivity.class.getName(), screen(verify));
        // The verify screen must carry the same action, so the flow it ends with matches the one
        // started.
        assertEquals(codeScreen.getAction(), verify.getAction());
        SmsCodeVerifyActivity sms = open(SmsCodeVerifyActivity.class, verify);
        type(sms, R.id.sms_code_edit, smsCode());
        // The verify screen finishes itself once the right code is typed. What it started next is
        // returned, or null when the flow ends there, as after a phone change.
        waitFor(sms::isFinishing);
        return next();
    }

    private static AVException failedLogin(String phone, String password) {
        // A one-element array lets the lambda store the error, since a lambda can only capture
        // effectively final locals.
        AVException[] error = new AVException[1];
        AVUser.loginByMobilePhoneNumberInBackground(phone, password, (user, e) -> error[0] = e);
        waitFor(() -> error[0] != null);
        return error[0];
    }

    /**
     * Presses the positive button of the most recently shown AlertDialog.
     */
    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    @Test
    public void loginTakesPhoneAndPasswordAndSaysWhatIsWrong() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.login_btn);
        // An empty form is refused before any backend call, so the toast is there at once.
        assertEquals("手机号和密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone, "13812345678");
        type(login, R.id.login_password, "654321");
        click(login, R.id.login_btn);
        // A wrong password shows the backend's message and leaves no current user.
        toast("手机号或密码错误");
        assertNull(AVUser.getCurrentUser());
        type(login, R.id.login_password, "123456");
        click(login, R.id.login_btn);
        waitFor(login::isFinishing);
        // The screen finishing marks success, and the signed-in user is the existing account.
        assertEquals("诗友", AVUser.getCurrentUser().getString("nickname"));
    }

    @Test
    public void registerChecksACodeThenCreatesAndSignsInTheAccount() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.login_register);
        Intent receive = next();
        // The register button opens the code screen with the register action.
        assertEquals(Constant.INTENT_ACTION_REGISTER, receive.getAction());
        Intent last = codeFor(receive, "13700000001");
        assertEquals(LaststepActivity.class.getName(), screen(last));

        LaststepActivity step = open(LaststepActivity.class, last);
        type(step, R.id.nickname_edit, "新诗人");
        type(step, R.id.password, "abc123");
        click(step, R.id.send_button);
        waitFor(step::isFinishing);
        AVUser user = AVUser.getCurrentUser();
        assertEquals("13700000001", user.getMobilePhoneNumber());
        // Logging out and back in with the new password shows the account was stored on the
        // backend, not only kept in the session.
        AVUser.logOut();
        assertEquals("新诗人", login("13700000001", "abc123").getString("nickname"));
    }

    @Test
    public void resetPasswordChangesItAndTheNewOneLogsIn() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.login_forget);
        Intent reset = codeFor(next(), "13812345678");
        assertEquals(ResetPassWord.class.getName(), screen(reset));

        ResetPassWord password = open(ResetPassWord.class, reset);
        // A three-character password is refused by the six-character rule before anything is sent.
        type(password, R.id.password, "abc");
        click(password, R.id.send_button);
        assertEquals("密码长度不能小于6位", ShadowToast.getTextOfLatestToast());
        type(password, R.id.password, "abcdef");
        click(password, R.id.send_button);
        Intent back = waitNext();
        assertEquals(LoginActivity.class.getName(), screen(back));
        // Reset returns to login with CLEAR_TOP, which drops the code screens above it.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The old password must now fail.
        assertNotNull(failedLogin("13812345678", "123456"));
        assertEquals("诗友", login("13812345678", "abcdef").getString("nickname"));
    }

    @Test
    public void codesAreRefusedForTheWrongNumbersTooOftenOrWhenWrong() {
        ReceiveSmsCodeActivity receive = open(ReceiveSmsCodeActivity.class, codeScreen(Constant.INTENT_ACTION_REGISTER));
        click(receive, R.id.send_code_btn);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Each row holds an action, a phone number and the expected refusal. Register, change and
        // bind refuse a number that already has an account; reset refuses a number that has none.
        String[][] refused = {{Constant.INTENT_ACTION_REGISTER, "13812345678", "该手机号已注册"},
                {Constant.INTENT_ACTION_CHGPHONE, "13812345678", "该手机号已注册"},
                {Constant.INTENT_ACTION_BINDPHONE, "13812345678", "该手机号已注册"},
                {Constant.INTENT_ACTION_RESTPASW, "13700000002", "请检查您的手机号"}};
        for (String[] c : refused) {
            ReceiveSmsCodeActivity screen = open(ReceiveSmsCodeActivity.class, codeScreen(c[0]));
            type(screen, R.id.phone_edit, c[1]);
            click(screen, R.id.send_code_btn);
            toast(c[2]);
            // A refused number starts no verify screen.
            assertNull(next());
        }

        ReceiveSmsCodeActivity reset = open(ReceiveSmsCodeActivity.class, codeScreen(Constant.INTENT_ACTION_RESTPASW));
        type(reset, R.id.phone_edit, "13812345678");
        click(reset, R.id.send_code_btn);
        Intent verify = waitNext();
        // A second request straight after the first is refused as too frequent.
        click(reset, R.id.send_code_btn);
        toast("请勿频繁操作");

        SmsCodeVerifyActivity sms = open(SmsCodeVerifyActivity.class, verify);
        String code = smsCode();
        // Only the last digit changes: a code ending in 0 gets 1 and any other code ends in 0. For
        // example, 123450 becomes 123451, so the typed code always differs from the real one.
        type(sms, R.id.sms_code_edit, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        toast("无效的短信验证码");
        assertFalse(sms.isFinishing());

        // After the countdown, the button sends a new code, and that one is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // One more AVOSCloud log entry than this count marks that the new code request went out.
        int sent = ShadowLog.getLogsForTag("AVOSCloud").size();
        click(sms, R.id.send_button);
        waitFor(() -> ShadowLog.getLogsForTag("AVOSCloud").size() == sent + 1);
        type(sms, R.id.sms_code_edit, smsCode());
        waitFor(sms::isFinishing);
    }

    @Test
    public void userInfoShowsTheMaskedPhoneChangesTheNicknameAndLogsOut() {
        login();
        UserInfoActivity info = open(UserInfoActivity.class, null);
        assertEquals("诗友", text(info, R.id.username));
        // The phone shows only its first three and last four digits.
        assertEquals("138****5678", text(info, R.id.telnum));
        // usertxt names the account kind: 用户名 for a phone account, and QQ登录 for the QQ account in
        // the next test.
        assertEquals("用户名", text(info, R.id.usertxt));

        click(info, R.id.name_line);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_poe)).setText("改名了");
        confirm();
        waitFor(() -> text(info, R.id.username).equals("改名了"));
        AVUser.logOut();
        // The new nickname survives a fresh login, so it was saved on the backend.
        assertEquals("改名了", login().getString("nickname"));

        click(info, R.id.logout_line);
        confirm();
        // Logout clears the current user at once and sends the screen back to login.
        assertNull(AVUser.getCurrentUser());
        assertEquals(LoginActivity.class.getName(), screen(next()));
        assertTrue(info.isFinishing());
    }

    @Test
    public void aQqAccountShowsItsKindAndNoPhoneRow() {
        login("13900001111", "654321");
        UserInfoActivity info = open(UserInfoActivity.class, null);
        assertEquals("QQ登录", text(info, R.id.usertxt));
        assertEquals(View.GONE, info.findViewById(R.id.tel_line).getVisibility());
    }

    @Test
    public void thePhoneIsChangedOrBoundAfterTheCode() {
        login();
        UserInfoActivity info = open(UserInfoActivity.class, null);
        click(info, R.id.tel_line);
        Intent change = next();
        assertEquals(Constant.INTENT_ACTION_CHGPHONE, change.getAction());
        // A phone change ends on the verify screen and starts nothing after it.
        assertNull(codeFor(change, "13711112222"));
        AVUser.logOut();
        // The account now logs in with the new number and its old password.
        login("13711112222", "123456");

        // UserInfoActivity opens the code screen with this action for a user with no phone.
        Intent password = codeFor(codeScreen(Constant.INTENT_ACTION_BINDPHONE), "13733334444");
        // Binding continues to ResetPassWord with the bind action, where the new password is set.
        assertEquals(Constant.INTENT_ACTION_BINDPHONE, password.getAction());
        ResetPassWord bind = open(ResetPassWord.class, password);
        type(bind, R.id.password, "bind66");
        click(bind, R.id.send_button);
        waitFor(bind::isFinishing);
        AVUser.logOut();
        waitFor(() -> true);
        // The bound number with its new password reaches the same account, still nicknamed 诗友.
        assertEquals("诗友", login("13733334444", "bind66").getString("nickname"));
    }

    @Test
    public void closingTheAccountTakesThreeConfirmationsAndSignsOut() {
        login();
        UserInfoActivity info = open(UserInfoActivity.class, null);
        click(info, R.id.close_line);
        Intent settings = next();
        assertEquals(OtherSettingsActivity.class.getName(), screen(settings));
        OtherSettingsActivity close = open(OtherSettingsActivity.class, settings);
        click(close, R.id.log_off_btn);
        confirm();
        confirm();
        // A closing that the backend refuses (here: no session) says so and keeps the screen.
        AVUser.logOut();
        confirm();
        toast("注销失败");
        assertNull(next());
        assertFalse(close.isFinishing());

        login();
        click(close, R.id.log_off_btn);
        confirm();
        confirm();
        // After two confirmations nothing has been closed yet; only the third sends the request.
        assertNotNull(AVUser.getCurrentUser());
        confirm();
        toast("注销成功");
        assertNull(AVUser.getCurrentUser());
        assertEquals(LoginActivity.class.getName(), screen(next()));
        // A successful closing finishes both the settings screen and the user info screen.
        assertTrue(info.isFinishing() && close.isFinishing());
        // The closed account can no longer log in.
        assertNotNull(failedLogin("13812345678", "123456"));
    }
}
