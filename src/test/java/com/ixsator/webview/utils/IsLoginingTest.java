/*
 * Checks that IsLogining counts a user as logged in only while the stored uid and userToken are
 * both non-empty.
 */
package com.ixsator.webview.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixsator.webview.AppTest;

import org.junit.Test;

public class IsLoginingTest extends AppTest {

    @Test
    public void loggedInOnlyWithBothUidAndToken() {
        assertFalse(IsLogining.isLogining(app()));

        String uid = login("13200001602");
        assertEquals(server.uidOf("13200001602"), uid);
        assertTrue(IsLogining.isLogining(app()));

        PreferencesManager pm = PreferencesManager.getInstance(app());
        String token = pm.get("userToken");
        // Clearing the token alone is enough to count as logged out. The token is put back so the
        // next check tests the uid alone.
        pm.put("userToken", "");
        assertFalse("uid without token", IsLogining.isLogining(app()));
        pm.put("userToken", token);
        pm.put("uid", "");
        assertFalse("token without uid", IsLogining.isLogining(app()));
    }
}
