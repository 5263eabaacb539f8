/*
 * Two static aliases that pass their index to NativeStrings' lookup.
 */
package unnamed;

public class u6c7__u6d5u6ceu6c7_u6c3u6dcu6eau6e2 extends NativeStrings {
	public static String ۄۇۇ   (int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
	public static String ۥ۵ۿ_ۆ۹(int i) {return NativeStrings._۬ۖۑۃ۟ۄ_۰۵ۖ۟(i);}
}
