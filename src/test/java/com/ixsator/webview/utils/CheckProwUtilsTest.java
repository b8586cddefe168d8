/*
 * Checks isGrantExternalRW. While write storage is not granted, it returns false and requests read
 * and write storage with request code 1. Once write storage alone is granted, it returns true and
 * asks for nothing.
 */
package com.ixsator.webview.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CheckProwUtilsTest {

    @Test
    public void asksForStorageUntilItIsGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // The fresh activity has no grants.
        assertFalse(CheckProwUtils.isGrantExternalRW(activity));
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                asked.requestedPermissions);

        // The grant is made on the application, and a new activity is built so its shadow has no
        // request left over from the first call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity later = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(CheckProwUtils.isGrantExternalRW(later));
        assertNull("granted: nothing asked", shadowOf(later).getLastRequestedPermission());
    }
}
