/*
 * Four static aliases, each passing its integer index unchanged to the same NativeStrings lookup
 * method and returning that result.
 */
package unnamed;

public class StringLookupNine extends NativeStrings {
	public static String lookupString1(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString7(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString9(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String resolve      (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
