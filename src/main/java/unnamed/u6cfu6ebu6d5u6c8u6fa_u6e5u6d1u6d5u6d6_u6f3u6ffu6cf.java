/*
 * Three static aliases, each passing its integer index unchanged to the same NativeStrings lookup
 * and returning the result.
 */
package unnamed;

public class u6cfu6ebu6d5u6c8u6fa_u6e5u6d1u6d5u6d6_u6f3u6ffu6cf extends NativeStrings {
	public static String _۱_ہ۴۲ێۂۀ۲  (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String _ۻ۰__ۣ      (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String یې۸ۄۍێۆ۰۳ۢ۶۴(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
