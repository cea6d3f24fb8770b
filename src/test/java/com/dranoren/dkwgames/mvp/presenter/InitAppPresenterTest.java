/*
 * Robolectric tests of InitAppPresenter against the running backend. A stub InitAppView records
 * the result of initApp. The first test checks that a successful answer fills the update, share,
 * login and advertisement holders. The second test swaps the backend's answer for a failure code
 * and checks the failure path.
 */
package com.dranoren.dkwgames.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranoren.dkwgames.Backend;
import com.dranoren.dkwgames.bean.InitAppBean;
import com.dranoren.dkwgames.info.GameBoxShareInfo;
import com.dranoren.dkwgames.info.UpdataAppInfo;
import com.dranoren.dkwgames.info.UserLoginInfo;
import com.dranoren.dkwgames.manage.AdvertisementPopupWindowInfoManage;
import com.dranoren.dkwgames.mvp.view.InitAppView;
import com.dranoren.dkwgames.view.dialog.PermissionDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.function.Function;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class InitAppPresenterTest {

    private BackendServer backend;
    /**
     * Boxed Boolean so that null means no answer has arrived yet; the wait in initApp polls for
     * exactly that.
     */
    private Boolean result;
    private InitAppBean bean;

    /**
     * Only initAppResult records anything. The other callbacks are empty, so the tests see nothing
     * of permissions, navigation or loading state.
     */
    private final InitAppView view = new InitAppView() {
        @Override
        public void initAppResult(boolean ok, InitAppBean data) {
            result = ok;
            bean = data;
        }

        @Override
        public void dynamicGetPermission(PermissionDialog.Builder builder) {
        }

        @Override
        public void runToMainActivity() {
        }

        @Override
        public void initApp() {
        }

        @Override
        public void userAutoLogin() {
        }

        @Override
        public void setSplashADImagesResult(String imgUrl, String linkUrl) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void dimissLoading() {
        }
    };

    @Before
    public void setUp() {
        // JUnit 4 builds a new test instance for each test method, so result and bean start as
        // null every time. Only the backend is set up here.
        backend = Backend.start();
    }

    /**
     * The view is attached before initApp and detached only after the result arrives, so the
     * answer still reaches the view.
     */
    private void initApp() {
        InitAppPresenter presenter = new InitAppPresenter();
        presenter.attachView(view);
        presenter.initApp();
        Backend.await(() -> result != null);
        presenter.detachView();
    }

    @Test
    public void runtimeConfigurationFillsTheHolders() {
        initApp();

        assertTrue(result);
        assertEquals(15, bean.getCode());
        assertEquals(bean.getData().getApp_update_url(), UpdataAppInfo.getInstance().getUpdataUrl());
        assertEquals(1, UpdataAppInfo.getInstance().getVersionCode());
        assertEquals(0, UpdataAppInfo.getInstance().getUpdateType());
        assertEquals(bean.getData().getApp_share_url(), GameBoxShareInfo.getInstance().getShareUrl());
        assertEquals(bean.getData().getCustomer_service(), UserLoginInfo.getInstance().getCustomer_service());
        // the routine ad's frequency is parsed from its text, the first-open ad's is always 1
        assertEquals(2, AdvertisementPopupWindowInfoManage.getInstance().getRoutineAdvertisementPopupWindowInfo().getAdFrequency());
        assertEquals(1, AdvertisementPopupWindowInfoManage.getInstance().getFirstAdvertisementPopupWindowInfo().getAdFrequency());
    }

    @Test
    public void anotherCodeReachesTheFailurePath() {
        // backend.on gives back the handler it replaces. It is kept and restored in finally, so
        // the normal configuration answer returns even if initApp throws.
        Function<Map<String, String>, JsonObject> conf =
                backend.on("getRuntimeConf", form -> backend.answer(0, "系统维护中", null));
        try {
            initApp();
        } finally {
            backend.on("getRuntimeConf", conf);
        }

        // On the failure path the presenter still passes the parsed answer, so the backend's
        // message is readable from bean.
        assertFalse(result);
        assertEquals("系统维护中", bean.getMessage());
    }
}
