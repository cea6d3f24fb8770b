package com.dranoren.dkwgames;

import com.dranoren.dkwgames.bean.LoginUserBean;
import com.dranoren.dkwgames.hander.SaveUserLoginStateHandler;
import com.dranoren.dkwgames.mvp.modul.http.LoginRelatedModul;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Test accounts: registers a new phone at the backend stand-in and logs it in, as the login
 * screens do.
 */
public final class Accounts {

    public static final String PASSWORD = "secret123";
    private static final AtomicInteger NEXT = new AtomicInteger();

    private Accounts() {
    }

    public static String newPhone() {
        return String.format("138%08d", NEXT.incrementAndGet());
    }

    /**
     * Registers a new phone with the SMS code the stand-in sent and logs it in; returns the phone.
     */
    public static String registerAndLogin() {
        String phone = newPhone();
        LoginRelatedModul modul = LoginRelatedModul.getInstance();
        modul.getVerificationCode(phone, "regist").blockingFirst();
        String code = Backend.start().accounts.sentSmsCode(phone);
        modul.userRegist(phone, PASSWORD, code, "").blockingFirst();
        LoginUserBean login = modul.userLogin(phone, PASSWORD).blockingFirst();
        SaveUserLoginStateHandler.saveUserLogin(login);
        return phone;
    }
}
