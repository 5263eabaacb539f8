/*
 * Two static aliases, each passing its integer index unchanged to NativeStrings' lookup.
 */
package unnamed;

public class _u6f7u6ceu6dfu6e8u6d1u6cau6d1_u6c7 extends NativeStrings {
	public static String _ۻ۰__ۣ      (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String یې۸ۄۍێۆ۰۳ۢ۶۴(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
