/*
 * Robolectric tests that check the packaged app against its generated R class: the manifest's
 * label, icon, banner and theme, that every layout inflates with every view id somewhere among
 * them, and that each R constant maps back to its own resource name.
 */
package com.ralvera.parkingkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void appStartsWithItsLabelIconBannerAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void everyLayoutInflatesAndHoldsEveryId() throws Exception {
        List<View> views = new ArrayList<>();
        // Layouts are inflated with no parent, since only their view trees are needed for the id
        // search below.
        for (Field f : R.layout.class.getFields()) views.add(LayoutInflater.from(app).inflate(f.getInt(null), null));
        for (Field f : R.id.class.getFields()) {
            int id = f.getInt(null);
            // An id passes if any single inflated layout holds it, and the field name becomes the
            // failure message.
            assertTrue(f.getName(), views.stream().anyMatch(v -> v.findViewById(id) != null));
        }
    }

    @Test
    public void everyConstantNamesItsOwnResource() throws Exception {
        // Each nested R class is checked, so an expected name has the form package:type/entry.
        for (Class<?> type : R.class.getClasses())
            for (Field f : type.getFields())
                assertEquals("com.ralvera.parkingkit:" + type.getSimpleName() + "/" + f.getName(), app.getResources().getResourceName(f.getInt(null)));
    }
}
