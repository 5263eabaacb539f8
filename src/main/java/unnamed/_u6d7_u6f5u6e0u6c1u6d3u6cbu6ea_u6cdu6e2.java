/*
 * Three static aliases, each passing its integer index unchanged to the same NativeStrings lookup
 * and returning the result.
 */
package unnamed;

public class _u6d7_u6f5u6e0u6c1u6d3u6cbu6ea_u6cdu6e2 extends NativeStrings {
	public static String _۪ۿ۲۲ۿ_ېۤې۱ۃۍ(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String _۱_ہ۴۲ێۂۀ۲   (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String _۲_ۑۤ۶_ۯ_ۿۭۙ (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
