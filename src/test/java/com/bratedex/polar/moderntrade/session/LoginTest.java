package com.bratedex.polar.moderntrade.session;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bratedex.polar.moderntrade.LoginActivity;
import com.bratedex.polar.moderntrade.MainActivity;
import com.bratedex.polar.moderntrade.SyncDone.Utility.UserSessionManager;
import com.bratedex.polar.moderntrade.TestHost;
import com.bratedex.polar.server.CompanyServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        TestHost.start();
    }

    @After
    public void tearDown() {
        TestHost.stop();
    }

    @Test
    public void mdrLogsInAndTheHomeScreenOpens() {
        LoginActivity login = TestHost.typeLogin("mdr1", "1234");
        TestHost.idleUntil("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("yes", home.getStringExtra("isLogin"));
        UserSessionManager session = new UserSessionManager(login);
        assertEquals(1901, session.getEmpId());
        assertEquals(19, session.getRoleCode());
        assertEquals("1901", CompanyServer.visits().get(0).get("emp_id"));
    }
}
