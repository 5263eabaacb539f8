package unnamed;

/**
 * Loads RMS on first use; a missing library fails class initialization.
 */
public class NativeStrings {
	// The string table lives in the native library.
	static {System.loadLibrary("RMS");}
	public static native void _۟۶۬ۏ۴(int preload);
	public static native String _۬ۖۑۃ۟ۄ_۰۵ۖ۟(int i);
	public static String getString(int i) {return _۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
