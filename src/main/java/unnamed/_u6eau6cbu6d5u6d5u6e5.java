/*
 * Three static aliases, each forwarding its index unchanged to one NativeStrings lookup method.
 */
package unnamed;

public class _u6eau6cbu6d5u6d5u6e5 extends NativeStrings {
	public static String _ۣۨێ۵۪ۡۋۢ(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String _ۻ۰__ۣ   (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String ۺ۷۴      (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
