package standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library RMS, which holds the app's hidden strings and can't be had.
 * Its lookup answers each index with a placeholder made from the index alone: the same index
 * gives the same text and two indices give two texts. No hidden text is held or derived here.
 */
@Implements(className = "unnamed.NativeStrings")
public class RmsShadow {

    @Implementation
    public static String _۬ۖۑۃ۟ۄ_۰۵ۖ۟(int i) {
        return "rms" + i;
    }
}
