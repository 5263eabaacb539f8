package testsupport;

import java.lang.reflect.Field;

/**
 * Robolectric runs every test in one class loader, so the process-wide singletons outlive the
 * application they were made for. Each test class clears them after each test.
 */
public final class Singletons {

    private static final String[][] FIELDS = {
            {"com.evsavex.crapi.CRAPI", "instance"},
            {"com.evsavex.crapi.CRBilling", "instance"},
            {"com.evsavex.crapi.StorageManager", "instance"},
            {"com.evsavex.crapi.CRApplication", "segmentAPI"},
            {"com.evsavex.be.social.TrophyManager", "instance"},
            {"com.evsavex.be.util.GameProperties", "instance"},
    };

    public static void reset() throws Exception {
        for (String[] name : FIELDS) {
            Field field = Class.forName(name[0]).getDeclaredField(name[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Runs the action and returns the status it passed to System.exit, or null when it did not exit. */
    @SuppressWarnings("removal")
    public static Integer exitStatus(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        Integer[] status = {null};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {}
        });
        try {
            action.run();
        } catch (SecurityException e) {
            if (status[0] == null) throw e;
        } finally {
            System.setSecurityManager(previous);
        }
        return status[0];
    }

    private Singletons() {}
}
