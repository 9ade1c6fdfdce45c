/*
 * Checks under Robolectric that the application built for the test has the SDK level and package
 * name the test expects, and that the AppTheme style from the packaged resources resolves
 * colorPrimary.
 */
package org.melvirio.android.ascn.onlinecare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import androidx.appcompat.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's manifest and aapt output (resources.ap_) reach the app under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BuildResourcesTest {

    @Test
    public void appThemeFromManifestResolvesMaterialAttributes() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(35, Build.VERSION.SDK_INT);
        assertEquals("org.melvirio.android.ascn.onlinecare", app.getPackageName());
        Context themed = new ContextThemeWrapper(app, R.style.AppTheme);
        TypedArray a = themed.obtainStyledAttributes(new int[] {R.attr.colorPrimary});
        assertTrue(a.hasValue(0));
        // Gives the TypedArray back to the resource system, so it must not be read after this.
        a.recycle();
    }
}
