/*
 * Four static aliases, each passing its integer index unchanged to the same NativeStrings lookup
 * method and returning that result.
 */
package unnamed;

public class StringLookupC extends NativeStrings {
	public static String decode       (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString6(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString7(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String value        (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
