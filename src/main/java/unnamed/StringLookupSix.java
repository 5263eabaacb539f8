/*
 * Four static aliases; each forwards its integer index unchanged to the same NativeStrings lookup
 * method and returns its string.
 */
package unnamed;

public class StringLookupSix extends NativeStrings {
	public static String fetch         (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString1 (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString10(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString3 (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
