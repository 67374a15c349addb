/*
 * Robolectric tests that load the app's merged manifest and resources and check them. One test
 * starts whatever activity the launcher intent names and checks its title, theme and icons.
 * Another checks the signature-level push permission. Reflection over every nested class of R
 * checks that each id resolves to a resource of the matching type and entry name. Further tests
 * check colour selectors, a notification layout and enum or boolean attribute parsing. The shared
 * app and res fields are set again for each test, because JUnit builds a new instance per test
 * method.
 */
package lv.elrodex.pool.billiards.cue_club.cue.ball.sport.balls.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void startsTheApp() throws Exception {
        PackageManager pm = app.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes from the launch intent's component name, so the test follows
        // whichever activity the manifest marks as launcher; setup() runs it through create, start
        // and resume before the title is read.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(app.getString(R.string.app_name), activity.getTitle().toString());
        // The theme is read from the manifest's activity entry, not from the running activity.
        assertEquals(R.style.UnityThemeSelector, pm.getActivityInfo(launch.getComponent(), 0).getThemeResource());
        assertEquals(R.drawable.app_icon, app.getApplicationInfo().icon);
        assertEquals(R.drawable.app_banner, app.getApplicationInfo().banner);
        System.out.println("Started " + activity.getComponentName().flattenToShortString() + ": " + activity.getTitle());
    }

    @Test
    public void declaresAndHoldsThePushPermission() throws Exception {
        PermissionInfo permission = app.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
        assertEquals(app.getPackageName(), permission.packageName);
        assertEquals(PackageManager.PERMISSION_GRANTED, app.getPackageManager().checkPermission(permission.name, app.getPackageName()));
        // The app's Manifest and the library's Manifest are separate generated classes; their
        // C2D_MESSAGE constants must hold the same permission name.
        assertEquals(permission.name, com.cyroren.unity.Manifest.permission.C2D_MESSAGE);
    }

    @Test
    public void everyIdOfRHoldsItsResource() throws Exception {
        // getClasses yields R's nested classes (string, color, style, styleable and so on), and
        // each simple name is used as the expected resource type name.
        for (Class<?> type : R.class.getClasses()) {
            String kind = type.getSimpleName();
            for (Field field : type.getFields()) {
                if (kind.equals("styleable")) {
                    if (field.getType() == int.class) {
                        // A limit of 2 splits only at the first underscore. For example,
                        // LoadingImageView_imageAspectRatioAdjust gives the array LoadingImageView
                        // and the attr imageAspectRatioAdjust, so attr names that hold underscores
                        // stay whole.
                        String[] name = field.getName().split("_", 2);
                        int[] set = (int[]) type.getField(name[0]).get(null);
                        // The int field is an index into its styleable array, and the slot at that
                        // index must hold the id of the attr it is named after.
                        assertEquals(R.attr.class.getField(name[1]).getInt(null), set[field.getInt(null)]);
                    }
                    // The int[] fields are skipped here; they are only reached through their index
                    // fields.
                    continue;
                }
                int id = field.getInt(null);
                assertEquals(kind, res.getResourceTypeName(id));
                // Resource names with dots appear in R with underscores, so a style entry Theme.X
                // must match field Theme_X.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
                if (kind.equals("string")) {
                    assertTrue(res.getString(id).length() > 0);
                } else if (kind.equals("integer")) {
                    // getInteger throws if the id is not an integer resource, so the call alone is
                    // the check.
                    res.getInteger(id);
                } else if (kind.equals("color")) {
                    assertNotNull(res.getColorStateList(id, null));
                } else if (kind.equals("drawable")) {
                    assertNotNull(res.getDrawable(id, null));
                } else if (kind.equals("raw")) {
                    try (InputStream in = res.openRawResource(id)) {
                        assertTrue(in.read() >= 0);
                    }
                } else if (kind.equals("style")) {
                    Resources.Theme theme = res.newTheme();
                    // Every style in R is applied to a new theme and must set windowNoTitle to
                    // true.
                    theme.applyStyle(id, true);
                    TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowNoTitle});
                    assertTrue(a.getBoolean(0, false));
                }
            }
        }
        int on = android.R.attr.state_enabled;
        for (String scheme : new String[] {"dark", "light"}) {
            String name = "common_google_signin_btn_text_" + scheme;
            ColorStateList list = res.getColorStateList(color(name), null);
            // getColorForState returns the first selector item that matches. An empty state set
            // lacks state_enabled, so it must fall to the disabled colour, while {enabled,
            // pressed} must hit the pressed item before the default.
            assertEquals(res.getColor(color(name + "_disabled"), null), list.getColorForState(new int[0], 0));
            assertEquals(res.getColor(color(name + "_pressed"), null),
                    list.getColorForState(new int[] {on, android.R.attr.state_pressed}, 0));
            assertEquals(res.getColor(color(name + "_focused"), null),
                    list.getColorForState(new int[] {on, android.R.attr.state_focused}, 0));
            assertEquals(res.getColor(color(name + "_default"), null), list.getColorForState(new int[] {on}, 0));
        }
    }

    /**
     * Looked up by reflection because the names are built from strings at run time.
     */
    private static int color(String name) throws Exception {
        return R.color.class.getField(name).getInt(null);
    }

    @Test
    public void inflatesTheNotificationLayout() {
        // Inflated with no parent, so only the view types are checked, not the layout params of
        // the root.
        View layout = LayoutInflater.from(app).inflate(R.layout.onesignal_bgimage_notif_layout, null);
        assertTrue(layout.findViewById(R.id.os_bgimage_notif_bgimage_align_layout) instanceof RelativeLayout);
        assertTrue(layout.findViewById(R.id.os_bgimage_notif_bgimage) instanceof ImageView);
        assertTrue(layout.findViewById(R.id.os_bgimage_notif_bgimage_right_aligned) instanceof ImageView);
        assertTrue(layout.findViewById(R.id.os_bgimage_notif_title) instanceof TextView);
        assertTrue(layout.findViewById(R.id.os_bgimage_notif_body) instanceof TextView);
    }

    @Test
    public void readsStyleableAttributes() {
        // Values are given as strings, so enum and boolean parsing goes through the attr
        // definitions.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_width")
                .addAttribute(R.attr.circleCrop, "true")
                .addAttribute(R.attr.buttonSize, "icon_only")
                .addAttribute(R.attr.colorScheme, "dark")
                .addAttribute(R.attr.adUnitId, "unit")
                .build();
        TypedArray image = app.obtainStyledAttributes(attrs, R.styleable.LoadingImageView);
        // The test expects adjust_width to map to 1, icon_only to 0 and dark to 1.
        assertEquals(1, image.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        assertTrue(image.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
        TypedArray button = app.obtainStyledAttributes(attrs, R.styleable.SignInButton);
        assertEquals(0, button.getInt(R.styleable.SignInButton_buttonSize, -1));
        assertEquals(1, button.getInt(R.styleable.SignInButton_colorScheme, -1));
        TypedArray ads = app.obtainStyledAttributes(attrs, R.styleable.AdsAttrs);
        assertEquals("unit", ads.getString(R.styleable.AdsAttrs_adUnitId));
    }
}
