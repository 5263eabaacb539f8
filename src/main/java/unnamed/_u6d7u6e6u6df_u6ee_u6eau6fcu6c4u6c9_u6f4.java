/*
 * Two static aliases, each passing its integer index unchanged to NativeStrings' lookup.
 */
package unnamed;

public class _u6d7u6e6u6df_u6ee_u6eau6fcu6c4u6c9_u6f4 extends NativeStrings {
	public static String _ۖۂۑۤۼۢ۳ۥۆۓ۷(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String _ۻ۰__ۣ      (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
