/*
 * Checks under Robolectric that the built app matches its build constants and its resource table.
 * The first test compares the package name and the installed package's version name and code with
 * BuildConfig. The other two walk every field of R.color and R.drawable by reflection. Each id
 * must load and must map back to the same entry name and type, so ids that point at the wrong type
 * or entry fail.
 */
package com.fenvaro.equalizer10t3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void hostLoadsTheAppUnderBuildConfigsIdentity() throws Exception {
        assertEquals(BuildConfig.APPLICATION_ID, context.getPackageName());
        PackageInfo info = context.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
        assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
    }

    @Test
    public void everyColorIdResolvesToItsOwnColor() throws Exception {
        for (Field f : R.color.class.getFields()) {
            int id = f.getInt(null);
            // The colour is discarded because the call only has to succeed: an id that resolves to
            // nothing throws Resources.NotFoundException and fails the test.
            res.getColor(id, null);
            assertEquals(f.getName(), res.getResourceEntryName(id));
            assertEquals("color", res.getResourceTypeName(id));
        }
    }

    @Test
    public void everyDrawableIdResolvesToItsOwnDrawable() throws Exception {
        for (Field f : R.drawable.class.getFields()) {
            int id = f.getInt(null);
            assertNotNull(context.getDrawable(id));
            assertEquals(f.getName(), res.getResourceEntryName(id));
            assertEquals("drawable", res.getResourceTypeName(id));
        }
    }
}
