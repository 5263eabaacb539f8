/*
 * Four static aliases; each forwards its integer index unchanged to the same NativeStrings lookup
 * method and returns its string.
 */
package unnamed;

public class StringLookupD extends NativeStrings {
	public static String lookupString11(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString5 (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString7 (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString8 (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
