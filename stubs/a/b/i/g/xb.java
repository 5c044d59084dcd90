// Stand-in for the support library's switch for vector resources; the framework needs none.
package a.b.i.g;

public class xb {
	public static boolean a_5;
}
