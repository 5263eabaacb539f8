/*
 * Two static aliases, each forwarding its integer index unchanged to NativeStrings' lookup.
 */
package unnamed;

public class _u6d8u6e2u6ccu6c3_u6d8u6c8_u6c3u6f7u6f2u6c2u6c8u6f6 extends NativeStrings {
	public static String _ۻ۰__ۣ(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String ۄۇۇ   (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
