/*
 * Tests SkinMarketProxy against the in-process SkinMarketService that CommonServiceHost registers.
 * Before each test, the proxy's static singleton field is cleared so that getInstance builds a new
 * proxy from the context it is given. A proxy counts as connected once init has run and
 * Sandbox.idle has let the pending bind finish. The tests cover connection and theme listeners,
 * reads that fall back to defaults before any connection, and writes. Writes succeed only when the
 * application context reports the first package in the proxy's ALLOW_PACKAGE array. Any other
 * caller gets a RemoteException, and the service state stays as it was.
 */
package com.beltenor.apps.commoninterface.skinmarketservice;

import static com.beltenor.apps.commoninterface.Sandbox.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.RemoteException;

import com.beltenor.apps.commoninterface.Sandbox;
import com.beltenor.apps.commonservice.CommonServiceHost;
import com.beltenor.apps.commonservice.skinmarketservice.SkinMarketService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SkinMarketProxyTest {
    /**
     * The service instance behind the proxy. Tests push theme changes into it directly and read
     * back what the proxy wrote, without going through the proxy.
     */
    private SkinMarketService service;

    @Before
    public void setUp() throws Exception {
        // Without this reset, getInstance would hand back the proxy from an earlier test, still
        // bound with that test's context.
        Sandbox.forget(SkinMarketProxy.class, "mSkinMarketProxy");
        service = CommonServiceHost.register(app()).skinMarket;
    }

    /**
     * Returns the singleton for the given context after init. idle is needed so the bind completes
     * before the caller uses the proxy.
     */
    private static SkinMarketProxy connect(Context context) {
        SkinMarketProxy proxy = SkinMarketProxy.getInstance(context);
        proxy.init();
        Sandbox.idle();
        return proxy;
    }

    /** A context whose application is the one package that may change the skin. */
    private static Context allowedPackage() throws Exception {
        // Reads the private static array by reflection, so the test follows whatever value the
        // proxy really checks. Only element 0 is used.
        Field allow = SkinMarketProxy.class.getDeclaredField("ALLOW_PACKAGE");
        allow.setAccessible(true);
        String allowed = ((String[]) allow.get(null))[0];
        // This inner wrapper is reached only through the outer wrapper's getApplicationContext.
        // getPackageName on the outer context still returns the test app's own package.
        Context application = new ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return allowed;
            }
        };
        return new ContextWrapper(app()) {
            @Override
            public Context getApplicationContext() {
                return application;
            }
        };
    }

    @Test
    public void connectListenerHearsTheConnection() {
        SkinMarketProxy proxy = SkinMarketProxy.getInstance(app());
        List<Boolean> heard = new ArrayList<>();
        // A null listener is refused. Before idle, the proxy is not yet connected.
        assertFalse(proxy.registerConnectListener(null));
        assertFalse(proxy.isConnected());
        assertTrue(proxy.registerConnectListener(new ISkinConnectListener.Stub() {
            @Override
            public void onConnectChange(boolean connected) {
                heard.add(connected);
            }
        }));
        // Once idle lets the bind finish, the listener hears true. disconnectLast then makes it
        // hear false, so heard records the two events in order.
        Sandbox.idle();
        assertTrue(proxy.isConnected());
        Sandbox.disconnectLast();
        assertFalse(proxy.isConnected());
        assertEquals(Arrays.asList(true, false), heard);
    }

    @Test
    public void themeListenerHearsChangesUntilUnregistered() {
        SkinMarketProxy proxy = connect(app());
        List<String> heard = new ArrayList<>();
        IThemeChangeListener listener = new IThemeChangeListener.Stub() {
            @Override
            public void onThemeChange(String id, boolean isOnline) {
                heard.add(id + (isOnline ? " online" : " system"));
            }
        };
        assertTrue(proxy.registerThemeChangeListener(listener));
        // Worked example: SYSTEM_THEME_TWO reaches the listener as id "2" with isOnline false,
        // giving "2 system". The online call arrives as "t9" with isOnline true. After
        // unregistering, "t10" is never recorded.
        service.notifyThemeChange(SystemTheme.SYSTEM_THEME_TWO, false);
        service.notifyOnlineThemeChange(ResourceContract.RESOURCE_CONTRACT_ONLINE_THEME, "t9");
        assertTrue(proxy.unregisterThemeListener(listener));
        service.notifyThemeChange("t10", true);
        assertEquals(Arrays.asList("2 system", "t9 online"), heard);
    }

    @Test
    public void skinIsReadFromTheService() {
        SkinMarketProxy proxy = SkinMarketProxy.getInstance(app());
        // Defaults before any connection: empty strings for ids and -1 for both colours.
        assertEquals("", proxy.getSystemThemeID());
        assertEquals(-1, proxy.getThemeColor());
        assertEquals(-1, proxy.getThemeFontColor());
        assertEquals("", proxy.getResourceID(ResourceContract.RESOURCE_CONTRACT_OTHER));
        // The return value is dropped because getInstance yields the same singleton held in proxy,
        // so init and idle connect that instance.
        connect(app());
        // The system and online themes are kept apart. "3" is returned by getSystemThemeID and
        // "t7" by getOnlineThemeID.
        service.notifyThemeChange(SystemTheme.SYSTEM_THEME_THREE, false);
        service.notifyThemeChange("t7", true);
        service.setThemeColor(0xFF112233);
        service.setThemeFontColor(0xFFFFFFFF);
        service.setResourceID(ResourceContract.RESOURCE_CONTRACT_OTHER, "r1");
        assertEquals("3", proxy.getSystemThemeID());
        assertEquals("t7", proxy.getOnlineThemeID());
        assertEquals(0xFF112233, proxy.getThemeColor());
        assertEquals(0xFFFFFFFF, proxy.getThemeFontColor());
        assertEquals("r1", proxy.getResourceID(ResourceContract.RESOURCE_CONTRACT_OTHER));
        // A contract that was never set still reads as an empty string.
        assertEquals("", proxy.getResourceID(ResourceContract.RESOURCE_CONTRACT_ONLINE_WALLPAPER));
    }

    @Test
    public void onlyTheAllowedPackageChangesColoursAndResources() throws Exception {
        SkinMarketProxy proxy = connect(app());
        // The test app's own package is not the allowed one, so each write throws. The service
        // still shows 0 and "".
        assertThrows(RemoteException.class, () -> proxy.setThemeColor(1));
        assertThrows(RemoteException.class, () -> proxy.setThemeFontColor(2));
        assertThrows(RemoteException.class, () -> proxy.setResourceID(ResourceContract.RESOURCE_CONTRACT_OTHER, "x"));
        assertEquals(0, service.getThemeColor());
        assertEquals("", service.getResourceID(ResourceContract.RESOURCE_CONTRACT_OTHER));

        // The singleton is cleared again so the next getInstance takes the allowed-package context
        // instead of reusing the refused proxy.
        Sandbox.forget(SkinMarketProxy.class, "mSkinMarketProxy");
        SkinMarketProxy allowed = connect(allowedPackage());
        assertTrue(allowed.setThemeColor(1));
        assertTrue(allowed.setThemeFontColor(2));
        assertTrue(allowed.setResourceID(ResourceContract.RESOURCE_CONTRACT_OTHER, "x"));
        assertEquals(1, service.getThemeColor());
        assertEquals(2, service.getThemeFontColor());
        assertEquals("x", service.getResourceID(ResourceContract.RESOURCE_CONTRACT_OTHER));
    }

    @Test
    public void onlyTheAllowedPackageChangesThemesAndWallpapers() throws Exception {
        SkinMarketProxy proxy = connect(app());
        assertThrows(RemoteException.class, () -> proxy.notifyThemeChange("5", false));
        assertThrows(RemoteException.class, () -> proxy.notifyOnlineThemeChange(ResourceContract.RESOURCE_CONTRACT_ONLINE_THEME, "o"));
        assertThrows(RemoteException.class, () -> proxy.notifyWallpaperChange("w"));
        assertThrows(RemoteException.class, () -> proxy.notifyOnlineWallpaperChange(ResourceContract.RESOURCE_CONTRACT_ONLINE_WALLPAPER, "ow"));
        assertEquals("", service.getSystemThemeID());

        Sandbox.forget(SkinMarketProxy.class, "mSkinMarketProxy");
        SkinMarketProxy allowed = connect(allowedPackage());
        assertTrue(allowed.notifyThemeChange("5", false));
        assertTrue(allowed.notifyOnlineThemeChange(ResourceContract.RESOURCE_CONTRACT_ONLINE_THEME, "o"));
        assertTrue(allowed.notifyWallpaperChange("w"));
        assertTrue(allowed.notifyOnlineWallpaperChange(ResourceContract.RESOURCE_CONTRACT_ONLINE_WALLPAPER, "ow"));
        // notifyWallpaperChange is stored under the system-wallpaper contract, while the online
        // variants use the contract passed in.
        assertEquals("5", service.getSystemThemeID());
        assertEquals("o", service.getResourceID(ResourceContract.RESOURCE_CONTRACT_ONLINE_THEME));
        assertEquals("w", service.getResourceID(ResourceContract.RESOURCE_CONTRACT_SYSTEM_WALLPAPER));
        assertEquals("ow", service.getResourceID(ResourceContract.RESOURCE_CONTRACT_ONLINE_WALLPAPER));
    }
}
