/*
 * Two static aliases that forward their index to NativeStrings' lookup.
 */
package unnamed;

public class _u6f5u6d8u6eau6e1u6ce extends NativeStrings {
	public static String _۪ۿ۲۲ۿ_ېۤې۱ۃۍ(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String ۥ۵ۿ_ۆ۹       (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
