/*
 * Two static aliases that forward their index to NativeStrings' lookup.
 */
package unnamed;

public class StringTableB extends NativeStrings {
	public static String lookupString1(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String lookupString5(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
