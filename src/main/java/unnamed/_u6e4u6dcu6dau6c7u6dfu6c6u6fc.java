/*
 * Two static aliases that forward their index to NativeStrings' lookup.
 */
package unnamed;

public class _u6e4u6dcu6dau6c7u6dfu6c6u6fc extends NativeStrings {
	public static String یې۸ۄۍێۆ۰۳ۢ۶۴(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String ۺ۷۴         (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
