/*
 * Four static aliases, each passing its integer index unchanged to the same NativeStrings lookup
 * method and returning that result.
 */
package unnamed;

public class StringLookupThree extends NativeStrings {
	public static String lookupString2(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString3(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString4(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString9(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
