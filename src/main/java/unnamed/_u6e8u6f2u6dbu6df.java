/*
 * Two static aliases that pass their index to NativeStrings' lookup.
 */
package unnamed;

public class _u6e8u6f2u6dbu6df extends NativeStrings {
	public static String _ۻ۰__ۣ      (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String یې۸ۄۍێۆ۰۳ۢ۶۴(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
